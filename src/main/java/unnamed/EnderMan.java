/*
 * A mob whose stare state says whether it stares aggressively.
 */
package unnamed;

public class EnderMan extends Mob {
	public StareState stareState = StareState.NONE;

	public enum StareState {
		NONE, AGGRESSIVE;

		public boolean isAggressive() {
			return this == AGGRESSIVE;
		}
	}
}
