package com.google.appinventor.components.runtime;

import com.google.youngandroid.runtime;

import gnu.mapping.Symbol;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the DynamicComponents extension: creates components at run time in a container,
 * keeps them by id, and sets their properties by name.
 */
public class DynamicComponents extends AndroidNonvisibleComponent {
    private final Map<Object, Component> components = new HashMap<>();

    public DynamicComponents(ComponentContainer container) {
        super(container.$form());
    }

    /** componentName is a component type of this package, such as Label. */
    public void Create(Component in, String componentName, Object id) throws ReflectiveOperationException {
        components.put(id, Form.createComponent(Component.class.getPackage().getName() + "." + componentName, (ComponentContainer) in));
    }

    public Object GetComponent(Object id) {
        return components.get(id);
    }

    public void SetProperty(Component component, String name, Object value) {
        runtime.setAndCoerceProperty$Ex(component, Symbol.valueOf(name), value, Symbol.valueOf("any"));
    }
}
