/*
 * Undoes one earlier registration when disposed, with kind choosing how target and argument are
 * cast and what is detached. A mismatched pair therefore fails with a ClassCastException only when
 * dispose runs, not at construction. Kinds 0 and 8 check state before acting; the other kinds each
 * remove the argument from a collection or registry held by the target.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import attach.AttachState;
import kotlin.jvm.functions.Function1;
import holder.ValueHolder;
import insets.InsetsCompat;
import insets.ViewInsetsListener;
import interaction.Observer;
import interaction.Registration;
import interaction.Unregistration;
import platform.ConfigurationListener;
import platform.TrimMemoryListener;
import registry.CallbackRegistry;
import registry.Entry;
import registry.EntryState;
import registry.Listener;
import registry.RegistryHolder;
import registry.Token;
import runtime.DisposableHandle;
import runtime.FlagState;

public final class CleanupAction implements DisposableHandle {
   public final int kind;
   public final Object target;
   public final Object argument;

   public CleanupAction(int kind, Object target, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void dispose() {
      int kind = this.kind;
      Object argument = this.argument;
      Object target = this.target;
      switch(kind) {
      case 0:
         FlagState pressState = (FlagState)target;
         // Only a press still held in the state is released, and clearing it to null afterwards
         // makes a repeated dispose do nothing.
         Registration press = (Registration)pressState.getValue();
         if(press != null) {
            Unregistration release = new Unregistration(press);
            Observer observer = (Observer)argument;
            // The observer is optional; with a null observer the press is still cleared but no
            // release event is sent.
            if(observer != null) {
               observer.emit(release);
            }

            pressState.setValue((Object)null);
         }
         break;
      case 1:
         ((Subscriptions)target).callbacks.remove((Function1)argument);
         break;
      case 2:
         ((Context)target).getApplicationContext().unregisterComponentCallbacks((ConfigurationListener)argument);
         break;
      case 3:
         ((Context)target).getApplicationContext().unregisterComponentCallbacks((TrimMemoryListener)argument);
         break;
      case 4:
         RegistryHolder registryHolder = (RegistryHolder)target;
         Listener listener = (Listener)argument;
         registryHolder.registry.removeListener(listener);
         break;
      case 5:
         CallbackRegistry parentRegistry = (CallbackRegistry)target;
         CallbackRegistry childRegistry = (CallbackRegistry)argument;
         parentRegistry.children.remove(childRegistry);
         break;
      case 6:
         CallbackRegistry entryRegistry = (CallbackRegistry)target;
         // The entry is read from its state when dispose runs, so if no entry was ever set there
         // is no token to remove.
         Entry entry = (Entry)((EntryState)argument).entryState.getValue();
         if(entry != null) {
            Token entryToken = entry.token;
            entryRegistry.tokens.remove(entryToken);
         }
         break;
      case 7:
         CallbackRegistry tokenRegistry = (CallbackRegistry)target;
         Token token = (Token)argument;
         tokenRegistry.tokens.remove(token);
         break;
      case 8:
         AttachState attachState = (AttachState)target;
         View view = (View)argument;
         // attachCount is decremented on every dispose: going from 2 to 1 leaves everything
         // attached, and only the step from 1 to 0 clears both insets callbacks and removes the
         // attach-state listener.
         --attachState.attachCount;
         if(attachState.attachCount == 0) {
            int insetsMarker = InsetsCompat.marker;
            ViewInsetsListener.set(view, null);
            InsetsCompat.setCallback(view, null);
            view.removeOnAttachStateChangeListener(attachState.attachListener);
         }
         break;
      // Any kind other than 0 to 8 treats target as a ValueHolder and removes the argument from
      // its listeners.
      default:
         ((ValueHolder)target).listeners.remove(argument);
      }

   }
}
