/*
 * Persists per-id code strings and the last selected device address in a Preferences DataStore.
 * Each code is stored under a key made of a shared prefix plus its numeric id, so loading and
 * wiping find codes by scanning key names for that prefix. The code write methods catch failures,
 * print the stack trace and return success as a Boolean, while the selected-device methods let
 * exceptions propagate.
 */
package com.qualcomm.qti.leaudio.auracast.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private const val ID_CODE_PAIR_PREFIX = "id_code_"

class DataStoreRepository @Inject constructor(private val dataStore: DataStore<Preferences>) {
  private val lastSelectedAddressKey: Preferences.Key<String> =
    stringPreferencesKey("last_selected_address_key")
  /**
   * Emits an empty string whenever no address has been saved or it was removed.
   */
  private val lastSelectedDevice: Flow<String> =
    dataStore.data.map { preferences -> preferences[lastSelectedAddressKey] ?: "" }

  /**
   * The key depends only on the id, so saving again with the same id overwrites the earlier code.
   */
  suspend fun savePassword(idWithCode: IdCodes): Boolean {
    val result =
      runCatching {
        dataStore.edit { preferences: MutablePreferences ->
          preferences[stringPreferencesKey(ID_CODE_PAIR_PREFIX + idWithCode.id)] = idWithCode.code
        }
      }
    return result.onFailure { it.printStackTrace() }.isSuccess
  }

  suspend fun removePassword(id: Int): Boolean {
    val result =
      runCatching {
          dataStore.edit { preferences: MutablePreferences ->
            preferences.remove(stringPreferencesKey("$ID_CODE_PAIR_PREFIX$id"))
          }
        }
        .onFailure { it.printStackTrace() }

    return result.isSuccess
  }

  /**
   * Only prefixed keys are removed, so the last selected address survives a wipe.
   */
  suspend fun wipePasswords(): Boolean {
    val result =
      runCatching {
        dataStore.edit { preferences: MutablePreferences ->
          // Collect the keys first so removal does not modify the map being iterated
          preferences.asMap().keys
            .filter { key -> key.name.startsWith(ID_CODE_PAIR_PREFIX) }
            .forEach { key -> preferences.remove(key) }
        }
      }
    return result.onFailure { it.printStackTrace() }.isSuccess
  }

  fun loadPasswords(): Flow<List<IdCodes>> {
    // Re-emits the full list on every DataStore change.
    return dataStore.data.map { preferences: Preferences ->
      val list = mutableListOf<IdCodes>()
      preferences.asMap().keys
        .filter { key -> key.name.startsWith(ID_CODE_PAIR_PREFIX) }
        .forEach { key ->
          list.add(IdCodes(key.name.removePrefix(ID_CODE_PAIR_PREFIX).toInt(), preferences[key] as String))
        }
      list
    }
  }

  fun getLastSelectedDevice(): Flow<String> = lastSelectedDevice

  /** Save last selected address to DataStore */
  suspend fun saveSelectedDevice(address: String) {
    dataStore.edit { preferences -> preferences[lastSelectedAddressKey] = address }
  }

  /** Clear selected device from DataStore */
  suspend fun removeSelectedDevice() {
    dataStore.edit { preferences -> preferences.remove(lastSelectedAddressKey) }
  }
}
