/*
 * A team. Entities on the same team are allies.
 */
package unnamed;

public class Team {
}
