/*
 * Reopens the owner's special-date editor for a stored list and position. It reads the refresh
 * action from a shared Ref.ObjectRef at call time, not at construction, so the holder may be
 * filled after this object is built. An empty holder ends in throw null after
 * throwUninitializedPropertyAccessException.
 */
package app.store;

import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class StoreListRefresh implements C5.a_2 {
   public final StoreOwnerToolActivity owner;
   public final ArrayList items;
   public final int position;
   public final Ref.ObjectRef refreshHolder;

   public StoreListRefresh(StoreOwnerToolActivity owner, ArrayList items, int position, Ref.ObjectRef refreshHolder) {
      this.owner = owner;
      this.items = items;
      this.position = position;
      this.refreshHolder = refreshHolder;
   }

   @Override
   public final Object a() {
      Object refresh = this.refreshHolder.element;
      if (refresh == null) {
         Intrinsics.throwUninitializedPropertyAccessException("refresh");
         throw null;
      }
      // Hands the editor the action held in the holder, not this object, together with the stored
      // position.
      this.owner.showSpecialDateEditor(this.items, this.position, (C5.a_2) refresh);
      return Unit.INSTANCE;
   }
}
