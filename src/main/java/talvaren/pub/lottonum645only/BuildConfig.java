package talvaren.pub.lottonum645only;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
