package gnu.mapping;

/**
 * Stand-in for Kawa's WrongType: an argument of a procedure had the wrong type.
 */
public class WrongType extends RuntimeException {
    /**
     * Kawa's WrongType is an IllegalArgumentException, while this stub extends RuntimeException
     * directly.
     */
    public WrongType(ClassCastException cause, String procedure, int argNo, Object arg) {
        super("Argument " + argNo + " to " + procedure + " has the wrong type: " + arg, cause);
    }
}
