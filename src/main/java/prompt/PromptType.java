package prompt;

/**
 * When the rate prompt first shows: after this many launches and this many days since the first
 * launch, both.
 */
public enum PromptType {
	/**
	 * Five launches and three days since the first launch.
	 */
	DEFAULT(5, 3);

	public final int launches;
	public final int days;

	PromptType(int launches, int days) {
		this.launches = launches;
		this.days = days;
	}
}
