package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.mapping.Procedure;
import gnu.mapping.Symbol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for App Inventor's Form, the base of every screen: an Activity that shows its components
 * in a vertical layout and holds what compiled screens call on it: the form environment, global
 * variables, events, component creation, event dispatch, errors, start values and screen switching.
 */
public class Form extends Activity implements Component, ComponentContainer {
    private static final String LOG_TAG = "Form";
    /** The intent extra that carries a screen's start value. */
    public static final String START_VALUE = "APP_INVENTOR_START";
    private static Form activeForm;

    /** What a component implements to get the result of an activity it started. */
    public interface ActivityResultListener {
        void resultReturned(int requestCode, int resultCode, Intent data);
    }

    private LinearLayout layout;
    private final Map<Symbol, Object> formEnvironment = new HashMap<>();
    public final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
    private final Set<String> events = new HashSet<>();
    private final List<Object[]> components = new ArrayList<>();
    private final List<Object[]> globalVars = new ArrayList<>();
    private final List<Object> formDoAfterCreation = new ArrayList<>();
    private final Map<Component, String> componentNames = new HashMap<>();
    private final List<ActivityResultListener> activityResultListeners = new ArrayList<>();

    public static Form getActiveForm() {
        return activeForm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeForm = this;
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        $define();
    }

    @Override
    protected void onResume() {
        super.onResume();
        activeForm = this;
    }

    /**
     * Creates the registered components in their containers, runs their init thunks, the globals'
     * and the do-after-creation thunks, then raises the screen's Initialize.
     */
    public void $define() {
        Symbol formName = Symbol.valueOf(getSimpleName(this));
        addToFormEnvironment(formName, this);
        componentNames.put(this, formName.toString());
        try {
            for (Object[] component : components) {
                Component created = createComponent(component[1].toString(), (ComponentContainer) lookupInFormEnvironment((Symbol) component[0]));
                componentNames.put(created, component[2].toString());
                addToFormEnvironment((Symbol) component[2], created);
            }
            for (Object[] component : components) {
                if (component[3] instanceof Procedure) ((Procedure) component[3]).applyN(new Object[0]);
            }
            for (Object[] globalVar : globalVars) {
                addToGlobalVarEnvironment((Symbol) globalVar[0], ((Procedure) globalVar[1]).applyN(new Object[0]));
            }
            for (Object thunk : formDoAfterCreation) ((Procedure) thunk).applyN(new Object[0]);
        } catch (Throwable thrown) {
            processException(thrown);
        }
        raiseEvent(this, "Initialize");
    }

    static Component createComponent(String type, ComponentContainer container) throws ReflectiveOperationException {
        return (Component) Class.forName(type).getConstructor(ComponentContainer.class).newInstance(container);
    }

    public String getSimpleName(Object object) {
        return object.getClass().getSimpleName();
    }

    public void androidLogForm(Object message) {
        Log.i(LOG_TAG, String.valueOf(message));
    }

    public void addToFormEnvironment(Symbol name, Object object) {
        formEnvironment.put(name, object);
    }

    public Object lookupInFormEnvironment(Symbol name) {
        return lookupInFormEnvironment(name, null);
    }

    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        return formEnvironment.getOrDefault(name, defaultValue);
    }

    public boolean isBoundInFormEnvironment(Symbol name) {
        return formEnvironment.containsKey(name);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        globalVarEnvironment.put(name, object);
    }

    public void addToEvents(Object componentName, Object eventName) {
        events.add(componentName + "$" + eventName);
    }

    public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
        components.add(new Object[] {containerName, componentType, componentName, initThunk});
    }

    public void addToGlobalVars(Object name, Object initThunk) {
        globalVars.add(new Object[] {name, initThunk});
    }

    public void addToFormDoAfterCreation(Object thunk) {
        formDoAfterCreation.add(thunk);
    }

    /** Shows an error to the user. */
    public void sendError(Object error) {
        androidLogForm(error);
        new Notifier(this).ShowAlert(String.valueOf(error));
    }

    public void processException(Object ex) {
        Throwable thrown = (Throwable) ex;
        sendError(thrown instanceof YailRuntimeError
                ? ((YailRuntimeError) thrown).getErrorType() + ": " + thrown.getMessage() : String.valueOf(thrown));
    }

    /** How a component raises one of its events: to the handler of its name, then to the generic one. */
    public boolean raiseEvent(Component component, String eventName, Object... args) {
        boolean handled = dispatchEvent(component, componentNames.get(component), eventName, args);
        dispatchGenericEvent(component, eventName, !handled, args);
        return handled;
    }

    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        return events.contains(componentName + "$" + eventName) && applyHandler(lookupHandler(componentName, eventName), args);
    }

    /** Applies the "any component" handler of the component's type, if there is one, to the component, notAlreadyHandled and args. */
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        Object handler = lookupInFormEnvironment(Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName));
        if (handler == null) return;
        Object[] handlerArgs = new Object[args.length + 2];
        handlerArgs[0] = component;
        handlerArgs[1] = notAlreadyHandled;
        System.arraycopy(args, 0, handlerArgs, 2, args.length);
        applyHandler(handler, handlerArgs);
    }

    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
    }

    private boolean applyHandler(Object handler, Object[] args) {
        try {
            ((Procedure) handler).applyN(args);
            return true;
        } catch (Throwable thrown) {
            processException(thrown);
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        if (!raiseEvent(this, "BackPressed")) super.onBackPressed();
    }

    /** Registers a listener for an activity result and answers the request code to start it with. */
    public int registerForActivityResult(ActivityResultListener listener) {
        activityResultListeners.add(listener);
        return activityResultListeners.size() - 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A request code with no registered listener throws here, as get is out of range; App
        // Inventor's Form ignores results it has no listener for.
        activityResultListeners.get(requestCode).resultReturned(requestCode, resultCode, data);
    }

    public Object getStartValue() {
        // The start value is plain String.valueOf text, "" when absent; App Inventor's Form
        // JSON-encodes it when switching screens and decodes it on the way back in, so numbers and
        // lists arrive as such.
        String startValue = getIntent().getStringExtra(START_VALUE);
        return startValue == null ? "" : startValue;
    }

    public void switchFormWithStartValue(String screenName, Object startValue) {
        startActivity(new Intent().setClassName(this, getClass().getPackage().getName() + "." + screenName)
                .putExtra(START_VALUE, String.valueOf(startValue)));
    }

    public void finishApplication() {
        // Finishes only this screen, so screens opened before it stay on the back stack; App
        // Inventor's close application ends the whole app.
        finish();
    }

    @Override
    public Form $form() {
        return this;
    }

    @Override
    public Activity $context() {
        return this;
    }

    @Override
    public void $add(View view) {
        layout.addView(view);
    }

    public void Title(String title) {
        setTitle(title);
    }

    public void BackgroundColor(int argb) {
        layout.setBackgroundColor(argb);
    }

    /** 1 left, 2 right, 3 center. */
    public void AlignHorizontal(int alignment) {
        layout.setHorizontalGravity(new int[] {0, Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL}[alignment]);
    }

    /** 1 top, 2 center, 3 bottom. */
    public void AlignVertical(int alignment) {
        layout.setVerticalGravity(new int[] {0, Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM}[alignment]);
    }
}
