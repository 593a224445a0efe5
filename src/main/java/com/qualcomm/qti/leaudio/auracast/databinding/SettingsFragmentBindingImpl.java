/*
 * Binds the settings screen to a SettingsViewModel: a frame holding a list layout with six
 * included rows, five switch rows and one dropdown row. Changes come in through setViewmodel,
 * through LiveData observers registered in executeBindings, or through the included rows. Each of
 * these sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears the
 * bits, re-reads only the LiveData whose bit or a covering bit is set, and pushes the values into
 * the rows' switched and disabled properties. It ends by running each row's own pending bindings.
 * Row titles are written only on a full invalidation.
 */
package com.qualcomm.qti.leaudio.auracast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualcomm.qti.leaudio.auracast.R;

public class SettingsFragmentBindingImpl extends SettingsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has eight slots: slot 0 is the root frame, slot 1 the list layout,
        // and slots 2 to 7 the included rows.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The six includes sit inside slot 1's view, and the three arrays line up by position, so
        // the name, slot and layout at the same index belong to one row; this makes slot 4 the
        // only dropdown row.
        sIncludes.setIncludes(1,
            new String[] {"settings_item", "settings_item", "settings_dropdown", "settings_item", "settings_item", "settings_item"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {R.layout.settings_item, R.layout.settings_item, R.layout.settings_dropdown, R.layout.settings_item, R.layout.settings_item, R.layout.settings_item});
        // Null means no view beyond the tagged ones and the includes is looked up by id.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings walks the root's view tree and fills the eight-slot array, which the private
     * constructor then casts into the typed fields.
     */
    public SettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the count of observable local fields, ids 0 to 10 in onFieldChange: the five
        // view-model LiveData values and the six included rows.
        super(bindingComponent, root, 11
            , (com.qualcomm.qti.leaudio.auracast.databinding.SettingsItemBinding) bindings[3]
            , (com.qualcomm.qti.leaudio.auracast.databinding.SettingsItemBinding) bindings[2]
            , (com.qualcomm.qti.leaudio.auracast.databinding.SettingsDropdownBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.qualcomm.qti.leaudio.auracast.databinding.SettingsItemBinding) bindings[6]
            , (com.qualcomm.qti.leaudio.auracast.databinding.SettingsItemBinding) bindings[7]
            , (com.qualcomm.qti.leaudio.auracast.databinding.SettingsItemBinding) bindings[5]
            );
        // Each included row is attached to this binding as its container before the first
        // invalidateAll, so their rebinds are tied to this one.
        setContainedBinding(this.autoRefreshSetting);
        setContainedBinding(this.autoScanSetting);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.scanPeriodSetting);
        this.settingsListLayout.setTag(null);
        setContainedBinding(this.showRecentSetting);
        setContainedBinding(this.showScannedOnlySetting);
        setContainedBinding(this.singleBassSetting);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Leaves only the invalidate-all bit set, so the first pass writes the titles and reads
        // every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing drops any finer bits, which is harmless because 0x1000 is
        // in every mask that executeBindings tests.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Cascades to every included row so each one also redraws fully; requestRebind comes last
        // so the pass finds all of them dirty.
        autoScanSetting.invalidateAll();
        autoRefreshSetting.invalidateAll();
        scanPeriodSetting.invalidateAll();
        singleBassSetting.invalidateAll();
        showRecentSetting.invalidateAll();
        showScannedOnlySetting.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding has any dirty bit or if any included row has its own
        // pending work. The rows are checked only when this binding is clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (autoScanSetting.hasPendingBindings()) {
            return true;
        }
        if (autoRefreshSetting.hasPendingBindings()) {
            return true;
        }
        if (scanPeriodSetting.hasPendingBindings()) {
            return true;
        }
        if (singleBassSetting.hasPendingBindings()) {
            return true;
        }
        if (showRecentSetting.hasPendingBindings()) {
            return true;
        }
        if (showScannedOnlySetting.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 14, the view model, is accepted; any other id changes nothing and
        // returns false, so the caller knows it was not applied.
        boolean variableSet = true;
        if (14 == variableId) {
            setViewmodel((com.qualcomm.qti.leaudio.auracast.ui.viewmodel.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.qualcomm.qti.leaudio.auracast.ui.viewmodel.SettingsViewModel Viewmodel) {
        // Bit 0x800 is part of every LiveData mask in executeBindings, so a new view model makes
        // the next pass re-read and re-register all five values. With null, every registration is
        // dropped and every switch is set off.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to each included row, because LiveData registered by data
        // binding updates views only while a lifecycle owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        autoScanSetting.setLifecycleOwner(lifecycleOwner);
        autoRefreshSetting.setLifecycleOwner(lifecycleOwner);
        scanPeriodSetting.setLifecycleOwner(lifecycleOwner);
        singleBassSetting.setLifecycleOwner(lifecycleOwner);
        showRecentSetting.setLifecycleOwner(lifecycleOwner);
        showScannedOnlySetting.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 2, 5, 7 and 9 are the view-model LiveData registered in executeBindings;
        // ids 1, 3, 4, 6, 8 and 10 are the included rows. An unknown id returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSingleBass((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeAutoScanSetting((com.qualcomm.qti.leaudio.auracast.databinding.SettingsItemBinding) object, fieldId);
            case 2 :
                return onChangeViewmodelAutoRefresh((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeShowScannedOnlySetting((com.qualcomm.qti.leaudio.auracast.databinding.SettingsItemBinding) object, fieldId);
            case 4 :
                return onChangeShowRecentSetting((com.qualcomm.qti.leaudio.auracast.databinding.SettingsItemBinding) object, fieldId);
            case 5 :
                return onChangeViewmodelAutoScan((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeScanPeriodSetting((com.qualcomm.qti.leaudio.auracast.databinding.SettingsDropdownBinding) object, fieldId);
            case 7 :
                return onChangeViewmodelShowRecent((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeSingleBassSetting((com.qualcomm.qti.leaudio.auracast.databinding.SettingsItemBinding) object, fieldId);
            case 9 :
                return onChangeViewmodelShowScanned((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeAutoRefreshSetting((com.qualcomm.qti.leaudio.auracast.databinding.SettingsItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets only its own bit and only for fieldId 0; any other fieldId returns false,
     * so no rebind follows. Example: a new singleBass value sets 0x1, which falls in both 0x1aa5
     * and 0x1801, so only singleBass is re-read.
     */
    private boolean onChangeViewmodelSingleBass(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelSingleBass, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The row bits 0x2, 0x8, 0x10, 0x40, 0x100 and 0x400 are in no mask of executeBindings.
     * Setting one makes hasPendingBindings true, and the pass that follows reaches the row through
     * executeBindingsOn at its end.
     */
    private boolean onChangeAutoScanSetting(com.qualcomm.qti.leaudio.auracast.databinding.SettingsItemBinding AutoScanSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAutoRefresh(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelAutoRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowScannedOnlySetting(com.qualcomm.qti.leaudio.auracast.databinding.SettingsItemBinding ShowScannedOnlySetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowRecentSetting(com.qualcomm.qti.leaudio.auracast.databinding.SettingsItemBinding ShowRecentSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAutoScan(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelAutoScan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScanPeriodSetting(com.qualcomm.qti.leaudio.auracast.databinding.SettingsDropdownBinding ScanPeriodSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowRecent(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowRecent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSingleBassSetting(com.qualcomm.qti.leaudio.auracast.databinding.SettingsItemBinding SingleBassSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowScanned(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowScanned, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAutoRefreshSetting(com.qualcomm.qti.leaudio.auracast.databinding.SettingsItemBinding AutoRefreshSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being written sets a fresh bit and is bound on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> livData;
        boolean viewmodelShowScanned = false;
        boolean viewmodelAutoScan = false;
        boolean viewmodelShowRecent = false;
        boolean viewmodelShowRecentBoolean = false;
        boolean viewmodelAutoRefresh = false;
        boolean viewmodelSingleBass = false;
        // The view model is read once into a local, so every block below works on the same
        // instance.
        com.qualcomm.qti.leaudio.auracast.ui.viewmodel.SettingsViewModel viewmodel = mViewmodel;

        // 0x1aa5 is the union of the five LiveData masks (bits 0, 2, 5, 7 and 9, plus 0x800 and
        // 0x1000). If none of those bits is set, all reads are skipped and the locals stay false.
        if ((dirtyFlags & 0x1aa5L) != 0) {

            if ((dirtyFlags & 0x1801L) != 0) {
                // With no view model the LiveData is null, and safeUnbox turns a null value into
                // false, so the switch shows off.
                if (viewmodel != null) {
                    // read viewmodel.singleBass
                    livData = viewmodel.getSingleBass();
                }
                else {
                    livData = null;
                }
                // Re-registering under local id 0 swaps out an observer left on a previous view
                // model's LiveData; a null LiveData just drops the registration.
                updateLiveDataRegistration(0, livData);

                // read viewmodel.singleBass.getValue()
                viewmodelSingleBass = androidx.databinding.ViewDataBinding.safeUnbox(livData != null ? livData.getValue() : null);
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.autoRefresh
                    livData = viewmodel.getAutoRefresh();
                }
                else {
                    livData = null;
                }
                updateLiveDataRegistration(2, livData);

                // read viewmodel.autoRefresh.getValue()
                viewmodelAutoRefresh = androidx.databinding.ViewDataBinding.safeUnbox(livData != null ? livData.getValue() : null);
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.autoScan
                    livData = viewmodel.getAutoScan();
                }
                else {
                    livData = null;
                }
                updateLiveDataRegistration(5, livData);

                // read viewmodel.autoScan.getValue()
                viewmodelAutoScan = androidx.databinding.ViewDataBinding.safeUnbox(livData != null ? livData.getValue() : null);
            }
            // This block also derives the negation that disables the scanned-only row. Example:
            // showRecent false gives viewmodelShowRecentBoolean true, so that row is disabled.
            if ((dirtyFlags & 0x1880L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.showRecent
                    livData = viewmodel.getShowRecent();
                }
                else {
                    livData = null;
                }
                updateLiveDataRegistration(7, livData);

                // read viewmodel.showRecent.getValue()
                viewmodelShowRecent = androidx.databinding.ViewDataBinding.safeUnbox(livData != null ? livData.getValue() : null);
                // read !viewmodel.showRecent
                viewmodelShowRecentBoolean = !viewmodelShowRecent;
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.showScanned
                    livData = viewmodel.getShowScanned();
                }
                else {
                    livData = null;
                }
                updateLiveDataRegistration(9, livData);

                // read viewmodel.showScanned.getValue()
                viewmodelShowScanned = androidx.databinding.ViewDataBinding.safeUnbox(livData != null ? livData.getValue() : null);
            }
        }
        // Each view write is gated by the same mask that produced its value, so a change to one
        // LiveData rewrites only its own row.
        if ((dirtyFlags & 0x1804L) != 0) {
            this.autoRefreshSetting.setSwitched(viewmodelAutoRefresh);
        }
        // Titles come from string resources and are written only on full invalidation;
        // setViewmodel alone (0x800) does not rewrite them.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.autoRefreshSetting.setTitle(getRoot().getResources().getString(R.string.settings_scan_auto_refresh));
            this.autoScanSetting.setTitle(getRoot().getResources().getString(R.string.settings_scan_auto_start));
            this.scanPeriodSetting.setTitle(getRoot().getResources().getString(R.string.settings_scan_period));
            this.showRecentSetting.setTitle(getRoot().getResources().getString(R.string.settings_show_recents));
            this.showScannedOnlySetting.setTitle(getRoot().getResources().getString(R.string.settings_show_scanned_recents_only));
            this.singleBassSetting.setTitle(getRoot().getResources().getString(R.string.settings_use_single_bass));
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            this.autoScanSetting.setSwitched(viewmodelAutoScan);
        }
        // Both writes share the 0x1880 mask because both derive from the one showRecent value.
        if ((dirtyFlags & 0x1880L) != 0) {
            this.showRecentSetting.setSwitched(viewmodelShowRecent);
            // the scanned-only option only applies while recents are shown
            this.showScannedOnlySetting.setDisabled(viewmodelShowRecentBoolean);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            this.showScannedOnlySetting.setSwitched(viewmodelShowScanned);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            this.singleBassSetting.setSwitched(viewmodelSingleBass);
        }
        // Included rows run their own pending bindings last, so the titles and the switched and
        // disabled values set above reach their views in this same pass.
        executeBindingsOn(autoScanSetting);
        executeBindingsOn(autoRefreshSetting);
        executeBindingsOn(scanPeriodSetting);
        executeBindingsOn(singleBassSetting);
        executeBindingsOn(showRecentSetting);
        executeBindingsOn(showScannedOnlySetting);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.singleBass
        flag 1 (0x2L): autoScanSetting
        flag 2 (0x4L): viewmodel.autoRefresh
        flag 3 (0x8L): showScannedOnlySetting
        flag 4 (0x10L): showRecentSetting
        flag 5 (0x20L): viewmodel.autoScan
        flag 6 (0x40L): scanPeriodSetting
        flag 7 (0x80L): viewmodel.showRecent
        flag 8 (0x100L): singleBassSetting
        flag 9 (0x200L): viewmodel.showScanned
        flag 10 (0x400L): autoRefreshSetting
        flag 11 (0x800L): viewmodel
        flag 12 (0x1000L): invalidate all
    flag mapping end*/
}
