package kawa.standard;

import gnu.kawa.functions.NumberCompare;
import gnu.mapping.Procedure;

import java.util.Arrays;

/**
 * Stand-in for Kawa's Scheme language: only the procedures the project calls.
 */
public class Scheme {
    public static final NumberCompare numGrt = new NumberCompare(1);
    public static final NumberCompare numEqu = new NumberCompare(0);

    /** Applies its first argument, a procedure, to the rest. */
    public static final Procedure applyToArgs = new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            // This stub casts the first argument to Procedure, while Kawa's applyToArgs also
            // applies things such as vectors and lists, which it indexes.
            return ((Procedure) args[0]).applyN(Arrays.copyOfRange(args, 1, args.length));
        }
    };
}
