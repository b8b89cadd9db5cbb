/*
 * Base of every goal. A mob's AI loop calls canUse, then start, then tick and canContinueToUse each
 * step, and stop when canContinueToUse turns false. The flags say which controls the goal uses.
 */
package unnamed;

public abstract class Goal {
	private int flags;

	public abstract boolean canUse();

	public boolean canContinueToUse() {
		return canUse();
	}

	public void start() {
	}

	public void stop() {
	}

	public void tick() {
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}
}
