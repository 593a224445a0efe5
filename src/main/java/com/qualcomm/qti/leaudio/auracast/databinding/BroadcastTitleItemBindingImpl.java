/*
 * Concrete binding for broadcast_title_item that shows a Title item. The item's indicate flag
 * drives the ProgressBar visibility, and its title drives the text resource. setItem stores the
 * item, sets dirty bit 0x1 and requests a rebind, while the constructor and invalidateAll use bit
 * 0x2 to force a full refresh. executeBindings takes and clears the flags under the lock. If
 * either bit was set, it reads the item and updates both views.
 */
package com.qualcomm.qti.leaudio.auracast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualcomm.qti.leaudio.auracast.ui.adapter.BroadcastAdapter;

public class BroadcastTitleItemBindingImpl extends BroadcastTitleItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // No id-to-slot map is used. mapBindings still fills three slots, which are read below as root
    // 0, indicator 1 and title text 2.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public BroadcastTitleItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private BroadcastTitleItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.indicator.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is not the item bit. A refresh still happens after invalidateAll because
        // executeBindings tests both bits with the mask 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 7 is the same id that setItem reports to notifyPropertyChanged. Any other id returns false,
    // telling the caller this layout has no such variable.
    if (7 == variableId) {
      setItem((BroadcastAdapter.Item.Title) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable BroadcastAdapter.Item.Title Item) {
    this.mItem = Item;
    synchronized(this) {
      // The bit is ORed rather than assigned, so a pending 0x2 from invalidateAll is kept: flags
      // of 0x2 become 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Observers are notified before requestRebind, so they learn of the new item while the views
    // still show the old one until the rebind runs.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and zeroing the flags in one locked step means a bit that setItem sets after this
      // point waits for the next pass instead of being wiped.
      mDirtyFlags = 0;
    }
    com.qualcomm.qti.leaudio.auracast.ui.adapter.BroadcastAdapter.Item.Title item = mItem;
    int itemIndicateViewVISIBLEViewINVISIBLE = 0;
    int itemTitle = 0;
    boolean itemIndicate = false;

    // Both bits lead to the same work. For example, after the constructor the flags are 0x2, and
    // 0x2 & 0x3 is nonzero, so the views are set even before any setItem.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null item the defaults stay in place: indicate is false, so the indicator becomes
      // INVISIBLE.
      if (item != null) {
        // read item.indicate
        itemIndicate = item.getIndicate();
        // read item.title
        itemTitle = item.getTitle();
      }

      // read android.view.View.VISIBLE : android.view.View.INVISIBLE
      itemIndicateViewVISIBLEViewINVISIBLE = ((itemIndicate) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // INVISIBLE, unlike GONE, keeps the indicator's space in the layout while it is hidden.
      this.indicator.setVisibility(itemIndicateViewVISIBLEViewINVISIBLE);
      // getTitle yields an int, so this setText overload treats it as a string resource id, not as
      // literal text.
      this.textTitle.setText(itemTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
