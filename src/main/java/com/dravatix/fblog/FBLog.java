/*
 * Wraps the Facebook SDK's app-event logger as a non-visible App Inventor component whose blocks
 * send standard and custom events. The constructor configures and starts the SDK, activates the
 * app and stores one logger. Each block method then builds an optional Bundle of parameters and
 * hands it to that logger. Purchase-style events always report the currency as USD, with the
 * block's integer price as the summed value.
 */
package com.dravatix.fblog;

import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;

/**
 * The annotations register the component with the designer, bundle facebook.jar and request the
 * INTERNET permission so logged events can be sent.
 */
@DesignerComponent(version = 1,
        description = "Log event with Facebook created by Alex Rivers", 
        category = ComponentCategory.EXTENSION, 
        nonVisible = true, 
        iconName="images/extension.png")
        @SimpleObject(external=true)
        @UsesLibraries(libraries = "facebook.jar")
        @UsesPermissions(permissionNames = "android.permission.INTERNET")
        
        public class FBLog extends AndroidNonvisibleComponent{
        private static final String LOG_TAG = "FBLog";
        private static final String APPLICATION_ID = "YOUR_FACEBOOK_APP_ID";
        /**
         * Assigned only in the constructor and shared by every block method, so each block depends
         * on construction having completed.
         */
        private AppEventsLogger logger;
        /**
         * Kept for its context, which supplies both the application context used to start the SDK
         * and the Application used to activate it.
         */
        private final ComponentContainer container;
        
        public FBLog(ComponentContainer container) {
            super(container.$form());
            this.container = container;
            
            Log.i(LOG_TAG, "Contructor called");
            // The id is applied before sdkInitialize so initialization sees it.
            FacebookSdk.setApplicationId(APPLICATION_ID);
            
            FacebookSdk.sdkInitialize(this.container.$context().getApplicationContext());
            // Debug mode, codeless debug logging and the APP_EVENTS logging behavior added below
            // make the SDK write detailed logcat output, and automatic event logging is switched
            // on as well.
            FacebookSdk.setIsDebugEnabled(true);
            FacebookSdk.setCodelessDebugLogEnabled(true);
            FacebookSdk.setAutoLogAppEventsEnabled(true);
            
            // Activation takes the Application object, while the logger below is built from the
            // plain context.
            AppEventsLogger.activateApp(this.container.$context().getApplication());
            
            this.logger = AppEventsLogger.newLogger(this.container.$context());
            
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
            
        }
        
        @SimpleFunction(description = "Log custom event." +
                                      "Event name should be 40 characters or less, alphanumeric," +
                                      "and can include spaces, underscores or" +
                                      "hyphens, but must not have a space or hyphen as the first" +
                                      "character.  Any given app should have no more than 1000 distinct event names.")
        public void LogEvent(String eventName){
            // The name is forwarded unchanged, and this method does not check the limits given in
            // the description.
            logger.logEvent(eventName);
        }
        
        @SimpleFunction(description = "Log add to cart event")
        public void logAddToCartEvent(String contentId, String contentType, int price) {
            Bundle parameters = new Bundle();
            parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
            parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
            parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD");
            // The int price is widened to the SDK's double sum value, so a price of 5 is logged as
            // 5.0 USD along with the content id and type.
            logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price, parameters);
        }
        
        @SimpleFunction(description = "Log initiate checkout event")
        public void logInitiateCheckoutEvent(String contentId, String contentType, int totalPrice) {
            Bundle parameters = new Bundle();
            parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
            parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
            // The item count is fixed at 1 and the payment-info flag at 0, because the block takes
            // no arguments for them.
            parameters.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, 1);
            parameters.putInt(AppEventsConstants.EVENT_PARAM_PAYMENT_INFO_AVAILABLE, 0);
            parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD");
            logger.logEvent( AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, totalPrice, parameters);
        }
         
        
        @SimpleFunction(description = "Log customize product event")
        public void logCustomizeProductEvent() {
            // A literal event name is sent with no value and no parameters.
            logger.logEvent("CustomizeProduct");
        }
        
        
        @SimpleFunction(description = "Log start trial event")
        public void logStartTrialEvent(String orderId, int price) {
            Bundle parameters = new Bundle();
            parameters.putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, orderId);
            parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD");
            // This has the same shape as the add-to-cart event, but it is keyed by order id and
            // sent under the literal name StartTrial.
            logger.logEvent("StartTrial", price, parameters);
        }
        
        @SimpleFunction(description = "Log subscribe event")
        public void logSubscribeEvent(String orderId, int price) {
            Bundle parameters = new Bundle();
            parameters.putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, orderId);
            parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD");
            // This is identical to the trial event except for the Subscribe name.
            logger.logEvent("Subscribe", price, parameters);
        }
        
        
        
        }
