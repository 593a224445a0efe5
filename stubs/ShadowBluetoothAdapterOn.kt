// Stand-in for a phone's Bluetooth adapter that is on when the app starts: a Robolectric shadow
// (test class path only, registered in robolectric.properties) that is Robolectric's own adapter
// shadow, switched on from its creation. Switching it off and on again works as before.
package stubs

import android.bluetooth.BluetoothAdapter
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBluetoothAdapter

@Implements(BluetoothAdapter::class)
class ShadowBluetoothAdapterOn : ShadowBluetoothAdapter() {
    init {
        setState(BluetoothAdapter.STATE_ON)
    }
}
