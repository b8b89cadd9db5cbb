/*
 * A hostile mob with nothing of its own beyond its kind.
 */
package unnamed;

public class Zombie extends Mob {
}
