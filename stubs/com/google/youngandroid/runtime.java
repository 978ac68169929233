package com.google.youngandroid;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Stand-in for App Inventor's YAIL runtime, the Kawa module that compiled screens call: primitives
 * with their argument coercion, component methods and properties, runtime errors, and the active
 * form's variables.
 */
public class runtime extends ModuleBody {
    public static final runtime $instance = new runtime();
    public static final Object $Stthe$Mnnull$Mnvalue$St = null;
    public static final Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    public static final ModuleMethod yail$Mnnot = new ModuleMethod($instance, 1, "yail-not", 4097);
    public static final ModuleMethod string$Mnempty$Qu = new ModuleMethod($instance, 2, "string-empty?", 4097);
    public static final ModuleMethod yail$Mnlist$Mnempty$Qu = new ModuleMethod($instance, 3, "yail-list-empty?", 4097);
    public static final ModuleMethod string$Mnsplit = new ModuleMethod($instance, 4, "string-split", 8194);
    public static final ModuleMethod open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue = new ModuleMethod($instance, 5, "open-another-screen-with-start-value", 8194);
    public static final ModuleMethod yail$Mnalist$Mnlookup = new ModuleMethod($instance, 6, "yail-alist-lookup", 12291);
    public static final ModuleMethod get$Mnstart$Mnvalue = new ModuleMethod($instance, 7, "get-start-value", 0);
    public static final ModuleMethod close$Mnapplication = new ModuleMethod($instance, 8, "close-application", 0);

    private static final Object NOT_COERCED = new Object();

    /** Applies the primitive to the arguments coerced to their types, or signals that one can't be. */
    public static Object callYailPrimitive(Object primitive, Object argList, Object typeList, Object codeBlocksName) {
        return apply(primitive, coerceArgs(codeBlocksName, (LList) argList, (LList) typeList));
    }

    public static Object callComponentMethod(Object componentName, Object methodName, Object argList, Object typeList) {
        return invoke(lookupInCurrentFormEnvironment((Symbol) componentName), methodName.toString(),
                coerceArgs(methodName, (LList) argList, (LList) typeList));
    }

    /** component is a component's name or the component itself. */
    public static Object setAndCoerceProperty$Ex(Object component, Object propertyName, Object value, Object type) {
        Object target = component instanceof Symbol ? lookupInCurrentFormEnvironment((Symbol) component) : component;
        return invoke(target, propertyName.toString(), coerceArgs(propertyName, LList.list1(value), LList.list1(type)));
    }

    public static Object lookupInCurrentFormEnvironment(Symbol name) {
        return Form.getActiveForm().lookupInFormEnvironment(name);
    }

    public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) {
        return Form.getActiveForm().globalVarEnvironment.getOrDefault(name, defaultValue);
    }

    public static Object signalRuntimeError(Object message, Object errorType) {
        throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
    }

    public static String getDisplayRepresentation(Object object) {
        return String.valueOf(object);
    }

    /** Runs the thunks in order, and answers false at the first that answers false. */
    public static Object processAndDelayed$V(Object[] delayedArgs) {
        for (Object thunk : delayedArgs) {
            if (apply(thunk, new Object[0]) == Boolean.FALSE) return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    public static Object yailForEach(Object procedure, Object yailList) {
        for (Object item : (LList) coerceArgs("for each", LList.list1(yailList), LList.list1(Symbol.valueOf("list")))[0]) {
            apply(procedure, new Object[] {item});
        }
        return Values.empty;
    }

    private static Object[] coerceArgs(Object name, LList args, LList types) {
        Object[] coerced = new Object[args.size()];
        for (int i = 0; i < coerced.length; i++) {
            coerced[i] = coerce(args.get(i), types.get(i).toString());
            if (coerced[i] == NOT_COERCED) {
                signalRuntimeError("The operation " + name + " cannot accept the arguments: " + args, "Bad arguments to " + name);
            }
        }
        return coerced;
    }

    private static Object coerce(Object arg, String type) {
        switch (type) {
            case "number":
                if (arg instanceof Number) return arg;
                try {
                    double number = Double.parseDouble(String.valueOf(arg));
                    return number == (int) number ? (Object) (int) number : (Object) number;
                } catch (NumberFormatException e) {
                    return NOT_COERCED;
                }
            // Only text and numbers pass here; App Inventor's coerce-to-text also turns booleans
            // and lists into text.
            case "text": return arg instanceof CharSequence || arg instanceof Number ? arg.toString() : NOT_COERCED;
            case "boolean": return arg instanceof Boolean ? arg : NOT_COERCED;
            case "list": return arg instanceof LList ? arg : NOT_COERCED;
            // Only a component passes; App Inventor's runtime also takes a component's name and
            // looks it up in the form.
            case "component": return arg instanceof Component ? arg : NOT_COERCED;
            default: return arg;
        }
    }

    private static Object apply(Object procedure, Object[] args) {
        try {
            return ((Procedure) procedure).applyN(args);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static Object invoke(Object component, String name, Object[] args) {
        for (Method method : component.getClass().getMethods()) {
            if (!method.getName().equals(name) || method.getParameterCount() != args.length) continue;
            try {
                return method.invoke(component, args);
            } catch (ReflectiveOperationException e) {
                throw rethrow(e instanceof InvocationTargetException ? e.getCause() : e);
            }
        }
        return signalRuntimeError(component + " has no method " + name + " of " + args.length + " arguments", "No such method");
    }

    // Passes any throwable on unchanged, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public Object apply0(ModuleMethod method) throws Throwable {
        switch (method.selector) {
            case 7: return Form.getActiveForm().getStartValue();
            case 8: Form.getActiveForm().finishApplication();
                return Values.empty;
            default: return super.apply0(method);
        }
    }

    @Override
    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        switch (method.selector) {
            case 1: return arg1 == Boolean.FALSE ? Boolean.TRUE : Boolean.FALSE;
            case 2: return ((String) arg1).isEmpty() ? Boolean.TRUE : Boolean.FALSE;
            case 3: return ((LList) arg1).isEmpty() ? Boolean.TRUE : Boolean.FALSE;
            default: return super.apply1(method, arg1);
        }
    }

    @Override
    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        switch (method.selector) {
            case 4: return new LList(Arrays.asList((Object[]) ((String) arg1).split(Pattern.quote((String) arg2), -1)));
            case 5: Form.getActiveForm().switchFormWithStartValue((String) arg1, arg2);
                return Values.empty;
            default: return super.apply2(method, arg1, arg2);
        }
    }

    /** yail-alist-lookup: the value of the first (key value) pair with that key, else the default. */
    @Override
    public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable {
        // Keys match by Java equals, so the number 1 misses the key "1"; App Inventor's lookup
        // compares with yail-equal?, which matches them.
        if (method.selector != 6) return super.apply3(method, arg1, arg2, arg3);
        for (Object pair : (LList) arg2) {
            if (((LList) pair).get(0).equals(arg1)) return ((LList) pair).get(1);
        }
        return arg3;
    }
}
