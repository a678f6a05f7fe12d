package app.ui;

/** A flag read under a local key and a remote key. */
public abstract class FeatureFlag {
	public abstract String getFlagKey();

	public abstract String getRemoteKey();
}
