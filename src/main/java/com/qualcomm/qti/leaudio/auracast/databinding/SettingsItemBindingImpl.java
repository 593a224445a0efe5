/*
 * Implements the settings row: each setter stores its value, sets one dirty bit and requests a
 * rebind, and executeBindings applies only the values whose bits are set. The title goes to the
 * text view and switched to the switch's checked state. Disabled turns both views off and dims the
 * title colour. No observable fields are registered, so the row changes only through its setters
 * or setVariable.
 */
package com.qualcomm.qti.leaudio.auracast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualcomm.qti.leaudio.auracast.R;

public class SettingsItemBindingImpl extends SettingsItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = null;
	}
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	public SettingsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// The array has three slots: the root constraint layout at 0, the switch at 1 and the
		// title at 2.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private SettingsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (androidx.appcompat.widget.SwitchCompat) bindings[1]
			, (android.widget.TextView) bindings[2]
			);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.settingSwitch.setTag(null);
		this.settingTitle.setTag(null);
		setRootTag(root);
		// Leaves only bit 0x8, which is in every mask of executeBindings (0x9, 0xa, 0xc), so the
		// first pass writes all three values.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x8L;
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
		// Ids 13, 12 and 4 map to title, switched and disabled. For the two boolean ids the value
		// is unboxed, so it must be a non-null Boolean.
		if (13 == variableId) {
			setTitle((java.lang.String) variable);
		}
		else if (12 == variableId) {
			setSwitched((boolean) variable);
		}
		else if (4 == variableId) {
			setDisabled((boolean) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	@Override
	public void setTitle(@Nullable java.lang.String Title) {
		this.mTitle = Title;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(13);
		super.requestRebind();
	}
	@Override
	public void setSwitched(boolean Switched) {
		this.mSwitched = Switched;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(12);
		super.requestRebind();
	}
	@Override
	public void setDisabled(boolean Disabled) {
		this.mDisabled = Disabled;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No local fields are declared, so there is nothing to route and no change is reported.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and clearing under the lock means a setter running during this pass marks a
			// new bit for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String title = mTitle;
		boolean switched = mSwitched;
		boolean disabledBoolean = false;
		boolean disabled = mDisabled;
		int settingTitleColor = 0;
		java.lang.String titleJavaLangStringNull = null;
		boolean javaLangBooleanFalseDisabled = false;

		if ((dirtyFlags & 0x9L) != 0) {
				// read title
				titleJavaLangStringNull = title;
		}
		// Example: setDisabled(true) leaves 0x4, and 0x4 & 0xc is nonzero, so both views are
		// disabled and the title takes text_light_emphasis. Because 0x4 & 0x9 and 0x4 & 0xa are
		// zero, the title text and checked state are not rewritten.
		if ((dirtyFlags & 0xcL) != 0) {
				// read !disabled
				disabledBoolean = !disabled;
			if((dirtyFlags & 0xcL) != 0) {
				if(disabled) {
						dirtyFlags |= 0x20L;
				}
				else {
						dirtyFlags |= 0x10L;
				}
			}
				// read !disabled ? true : false
				javaLangBooleanFalseDisabled = ((disabledBoolean) ? (true) : (false));

				// read disabled ? @color/text_light_emphasis : @color/text_high_emphasis
				settingTitleColor = ((disabled) ? (getColorFromResource(settingTitle, R.color.text_light_emphasis)) : (getColorFromResource(settingTitle, R.color.text_high_emphasis)));
		}
		if ((dirtyFlags & 0xaL) != 0) {
			androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingSwitch, switched);
		}
		if ((dirtyFlags & 0xcL) != 0) {
			this.settingSwitch.setEnabled(javaLangBooleanFalseDisabled);
			this.settingTitle.setTextColor(settingTitleColor);
			this.settingTitle.setEnabled(javaLangBooleanFalseDisabled);
		}
		if ((dirtyFlags & 0x9L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingTitle, titleJavaLangStringNull);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): title
		flag 1 (0x2L): switched
		flag 2 (0x4L): disabled
		flag 3 (0x8L): invalidate all
	flag mapping end*/
}
