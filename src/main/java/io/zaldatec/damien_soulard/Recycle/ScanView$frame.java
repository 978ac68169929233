/*
 * Routes calls to ScanView's procedures by the integer selector each ModuleMethod carries, split
 * by argument count: zero, one, two or four arguments, each with a matching apply and match
 * method. Each matchN method checks the argument types its target needs, stores the procedure and
 * arguments in the CallContext with pc set to the argument count, and returns 0 when it accepts
 * the call. Each applyN method casts the arguments and calls the target at once. Static lambdas of
 * ScanView are called directly, while form event handlers and environment helpers go through the
 * shared $main instance. Selectors that no switch lists are passed on to ModuleBody.
 */
package io.zaldatec.damien_soulard.Recycle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Dispatches the module procedures of {@link ScanView} by their selector.
 */
public class ScanView$frame extends ModuleBody {
    /**
     * Form instance that receives every non-static call below, such as the environment helpers,
     * $define and the event handlers. It must be set before any of those selectors is applied, or
     * the call throws NullPointerException; the static lambda cases never read it.
     */
    ScanView $main;

    /**
     * Runs the zero-argument procedure for the given selector and returns its result. This is the
     * only apply method that declares Throwable, so it needs no rethrow wrapper. Selectors 17 to
     * 43 here must stay the same set as those accepted by match0.
     */
    public Object apply0 (ModuleMethod method) throws Throwable {
        switch (method.selector) {
            // Lambda cases call ScanView's static methods, so they work even before $main is set.
            case 17: return ScanView.lambda2();
            // $define returns nothing, so Values.empty is returned to give the caller a value in
            // place of null.
            case 18: $main.$define();
                return Values.empty;
            case 19: return ScanView.lambda3();
            case 20: return ScanView.lambda5();
            case 21: return ScanView.lambda4();
            case 22: return ScanView.lambda6();
            case 23: return ScanView.lambda7();
            case 24: return ScanView.lambda8();
            // Form event handlers such as BackPressed, Initialize and the scan button's Click run
            // on the $main instance and return its result.
            case 25: return $main.ScanView$BackPressed();
            case 26: return $main.ScanView$Initialize();
            case 27: return ScanView.lambda9();
            case 28: return ScanView.lambda10();
            case 29: return ScanView.lambda11();
            case 30: return ScanView.lambda12();
            case 31: return ScanView.lambda13();
            case 32: return ScanView.lambda14();
            case 33: return $main.scanButton$Click();
            case 34: return ScanView.lambda15();
            case 35: return ScanView.lambda16();
            case 36: return ScanView.lambda17();
            case 37: return ScanView.lambda18();
            case 38: return ScanView.lambda19();
            case 39: return ScanView.lambda20();
            case 40: return ScanView.lambda21();
            case 41: return ScanView.lambda22();
            case 42: return ScanView.lambda23();
            case 43: return ScanView.lambda24();
            // Any selector outside 17 to 43 falls back to ModuleBody's handling.
            default: return super.apply0(method);
        }
    }

    /**
     * Accepts each zero-argument selector, 17 through 43 (27 cases), the same way: there are no
     * arguments to check, so it only records the procedure and sets pc to 0, the argument count. A
     * selector added to apply0 needs a case here too, or it falls to the superclass.
     */
    public int match0 (ModuleMethod proc, CallContext context) {
        switch (proc.selector) {
            case 17:
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 18:
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 19:
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 20:
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 21:
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 22:
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 23:
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 24:
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 25:
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 26:
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 27:
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 28:
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 29:
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 30:
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 31:
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 32:
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 33:
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 34:
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 35:
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 36:
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 37:
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 38:
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 39:
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 40:
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 41:
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 42:
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 43:
                context.proc = proc;
                context.pc = 0;
                return 0;
            default:
                // Selectors not handled here go to ModuleBody, as in apply0.
                return super.match0(proc, context);
        }
    }

    /**
     * Runs the one-argument procedure for the selector. Procedures that return nothing give back
     * Values.empty. Boolean results are boxed into Boolean.TRUE or Boolean.FALSE.
     */
    public Object apply1 (ModuleMethod method, Object arg1) {
        // Any Throwable from a target or a failed cast is passed on unchanged through rethrow,
        // because this method declares no checked exceptions.
        try {
            switch (method.selector) {
                case 1: return $main.getSimpleName(arg1);
                case 2: $main.androidLogForm(arg1);
                    return Values.empty;
                // Selector 4 also appears in apply2, so the argument count picks between the
                // one-argument and two-argument forms of lookupInFormEnvironment.
                case 4: {
                    Symbol symbol;
                    try {
                        // A failed cast becomes WrongType, which names the procedure and the
                        // 1-based argument position. For example, passing a String here reports
                        // argument 1 of lookup-in-form-environment.
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                    }
                    return $main.lookupInFormEnvironment(symbol);
                }
                case 6: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
                    }
                    // Maps the primitive result onto the shared Boolean constants.
                    return $main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
                }
                case 11: $main.addToFormDoAfterCreation(arg1);
                    return Values.empty;
                case 12: $main.sendError(arg1);
                    return Values.empty;
                case 13: $main.processException(arg1);
                    return Values.empty;
                // The scan handler gets its argument as it is, with no type check, in both this
                // method and match1.
                case 44: return $main.Barcode_Scanner1$AfterScan(arg1);
                default: return super.apply1(method, arg1);
            }
        } catch (Throwable thrown) { throw rethrow(thrown); }

    }

    /**
     * Accepts one-argument calls by storing the argument in value1 and setting pc to 1. Only
     * selectors 4 and 6 check a type, matching the Symbol casts in apply1.
     */
    public int match1 (ModuleMethod proc, Object arg1, CallContext context) {
        switch (proc.selector) {
            case 1:
                context.value1 = arg1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 2:
                context.value1 = arg1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 4:
                // A non-Symbol is rejected with a negative code before anything is stored, so a
                // rejected call leaves the context as it was.
                if (!(arg1 instanceof Symbol)) return -786431;
                context.value1 = arg1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 6:
                if (!(arg1 instanceof Symbol)) return -786431;
                context.value1 = arg1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 11:
                context.value1 = arg1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 12:
                context.value1 = arg1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 13:
                context.value1 = arg1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 44:
                context.value1 = arg1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            default:
                return super.match1(proc, arg1, context);
        }
    }

    /**
     * Runs the two-argument procedure for the selector. Selectors 3, 4 and 7 need a Symbol as the
     * first argument, and the second argument is never checked.
     */
    public Object apply2 (ModuleMethod method, Object arg1, Object arg2) {
        try {
            switch (method.selector) {
                case 3: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 1, arg1);
                    }
                    // addToFormEnvironment returns nothing, so Values.empty is returned in its
                    // place.
                    $main.addToFormEnvironment(symbol, arg2);
                    return Values.empty;
                }
                case 4: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                    }
                    return $main.lookupInFormEnvironment(symbol, arg2);
                }
                case 7: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                    }
                    $main.addToGlobalVarEnvironment(symbol, arg2);
                    return Values.empty;
                }
                case 8: $main.addToEvents(arg1, arg2);
                    return Values.empty;
                case 10: $main.addToGlobalVars(arg1, arg2);
                    return Values.empty;
                // lookupHandler is the only two-argument case here that returns its target's own
                // result.
                case 16: return $main.lookupHandler(arg1, arg2);
                default: return super.apply2(method, arg1, arg2);
            }
        } catch (Throwable thrown) { throw rethrow(thrown); }

    }

    /**
     * Accepts two-argument calls by storing both values and setting pc to 2. It applies the same
     * Symbol check on arg1 as apply2 does for selectors 3, 4 and 7.
     */
    public int match2 (ModuleMethod proc, Object arg1, Object arg2, CallContext context) {
        switch (proc.selector) {
            case 3:
                if (!(arg1 instanceof Symbol)) return -786431;
                context.value1 = arg1;
                context.value2 = arg2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            case 4:
                if (!(arg1 instanceof Symbol)) return -786431;
                context.value1 = arg1;
                context.value2 = arg2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            case 7:
                if (!(arg1 instanceof Symbol)) return -786431;
                context.value1 = arg1;
                context.value2 = arg2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            case 8:
                context.value1 = arg1;
                context.value2 = arg2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            case 10:
                context.value1 = arg1;
                context.value2 = arg2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            case 16:
                context.value1 = arg1;
                context.value2 = arg2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            default:
                return super.match2(proc, arg1, arg2, context);
        }
    }

    /**
     * Runs the four-argument procedure for the selector. For dispatch selectors 14 and 15, each
     * argument is cast in order, and the first failing cast raises WrongType with that argument's
     * position.
     */
    public Object apply4 (ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) {
        try {
            switch (method.selector) {
                // addToComponents takes all four arguments as plain Objects, so no cast is done.
                case 9: $main.addToComponents(arg1, arg2, arg3, arg4);
                    return Values.empty;
                // dispatchEvent needs a Component, two Strings for the component and event names,
                // and an Object array of event arguments. Its boolean result is boxed.
                case 14: {
                    Component component;
                    try {
                        component = (Component) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 1, arg1);
                    }
                    String componentName;
                    try {
                        componentName = (String) arg2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 2, arg2);
                    }
                    String eventName;
                    try {
                        eventName = (String) arg3;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 3, arg3);
                    }
                    Object[] args;
                    try {
                        // arg4 must be an actual Object[]; any other collection type fails with
                        // WrongType at position 4.
                        args = (Object[]) arg4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 4, arg4);
                    }
                    return $main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
                }
                // dispatchGenericEvent has no cast for arg3; it only reads it as a flag. So the
                // WrongType positions here skip 3 and go from 2 to 4.
                case 15: {
                    Component component;
                    try {
                        component = (Component) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
                    }
                    String eventName;
                    try {
                        eventName = (String) arg2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
                    }
                    Object[] args;
                    try {
                        args = (Object[]) arg4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
                    }
                    // The flag is false only when arg3 is the Boolean.FALSE instance; any other
                    // value, null included, is passed as true.
                    $main.dispatchGenericEvent(component, eventName, arg3 != Boolean.FALSE, args);
                    return Values.empty;
                }
                // The web response handler gets all four arguments as they are, with no type
                // checks here or in match4.
                case 45: return $main.Web1$GotText(arg1, arg2, arg3, arg4);
                default: return super.apply4(method, arg1, arg2, arg3, arg4);
            }
        } catch (Throwable thrown) { throw rethrow(thrown); }

    }

    /**
     * Accepts four-argument calls, storing values one slot at a time and setting pc to 4. Type
     * checks mirror the casts in apply4.
     */
    public int match4 (ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context) {
        switch (proc.selector) {
            case 9:
                context.value1 = arg1;
                context.value2 = arg2;
                context.value3 = arg3;
                context.value4 = arg4;
                context.proc = proc;
                context.pc = 4;
                return 0;
            case 14:
                // Checks run in argument order, and each failure returns a different negative code
                // for its position. For example, a Component with a non-String second argument
                // stops at the arg2 check, with value1 already stored and value2 unset.
                if (!(arg1 instanceof Component)) return -786431;
                context.value1 = arg1;
                if (!(arg2 instanceof String)) return -786430;
                context.value2 = arg2;
                if (!(arg3 instanceof String)) return -786429;
                context.value3 = arg3;
                if (!(arg4 instanceof Object[])) return -786428;
                context.value4 = arg4;
                context.proc = proc;
                context.pc = 4;
                return 0;
            case 15:
                if (!(arg1 instanceof Component)) return -786431;
                context.value1 = arg1;
                if (!(arg2 instanceof String)) return -786430;
                context.value2 = arg2;
                // arg3 is stored without a check, in line with apply4, which never casts it.
                context.value3 = arg3;
                if (!(arg4 instanceof Object[])) return -786428;
                context.value4 = arg4;
                context.proc = proc;
                context.pc = 4;
                return 0;
            case 45:
                context.value1 = arg1;
                context.value2 = arg2;
                context.value3 = arg3;
                context.value4 = arg4;
                context.proc = proc;
                context.pc = 4;
                return 0;
            default:
                return super.match4(proc, arg1, arg2, arg3, arg4, context);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow (Throwable thrown) throws T {
        // Throws the given throwable as it is; the unchecked cast lets checked exceptions pass
        // without being declared. The RuntimeException return type is never produced, so callers
        // can write "throw rethrow(...)" and the compiler treats that path as ended.
        throw (T) thrown;
    }
}
