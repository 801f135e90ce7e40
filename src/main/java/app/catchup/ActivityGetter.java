/*
 * Supplies one of three view-model inputs from CatchUpActivity, chosen by index. Index 0 gives its
 * default ViewModelProvider factory, 1 its ViewModelStore and any other index its default
 * CreationExtras, each read from the activity at call time.
 */
package app.catchup;

import com.synolix.nnland.ui.catchup.CatchUpActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityGetter extends Lambda implements Function0 {
   public final int index;
   public final CatchUpActivity activity;

   public ActivityGetter(CatchUpActivity activity, int index) {
      super(0);
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      switch (index) {
         case 0:
            return activity.getDefaultViewModelProviderFactory();
         case 1:
            return activity.getViewModelStore();
         default:
            return activity.getDefaultViewModelCreationExtras();
      }
   }
}
