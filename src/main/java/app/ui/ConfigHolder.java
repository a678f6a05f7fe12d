/*
 * Holder that keeps one data source reference, set at construction.
 */
package app.ui;

public final class ConfigHolder extends AbstractHolder {
	public final DataSource dataSource;

	public ConfigHolder(DataSource dataSource) {
		this.dataSource = dataSource;
	}


}
