package com.drabelio.fragments

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.ListView
import com.google.android.libraries.places.api.model.Place

/** Selector for a list of place fields. */
class PlacesFieldSelector(validFields: List<Place.Field> = Place.Field.values().toList()) {
    /**
     * A list of PlaceField objects that begins with all fields unchecked.
     */
    private val placeFields: MutableList<PlaceField> = mutableListOf<PlaceField>()

    /**
     * Returns the list of all possible Place.Field enums.
     *
     * @return List<Place.Field> containing all possible Place.Field enums.
     */
    val allFields: List<Place.Field>
        get() {

            // Holds every field passed to the constructor, checked or not, in constructor order.
            val allPlaceFields = mutableListOf<Place.Field>()
            for (placeField in placeFields) {
                allPlaceFields.add(placeField.field)
            }
            return allPlaceFields
        }

    /**
     * Gets the list of place fields that are currently selected.
     *
     * @return List<Place.Field> containing the currently selected Place.Field enums.
     */
    val selectedFields: List<Place.Field>
        get() {
            // Keeps the constructor order, and is rebuilt on each read, so it reflects the latest
            // toggles.
            val selectedPlaceFields: MutableList<Place.Field> =
                mutableListOf<Place.Field>()
            for (placeField in placeFields) {
                if (placeField.checked) {
                    selectedPlaceFields.add(placeField.field)
                }
            }
            return selectedPlaceFields
        }

    /**
     * Returns a String representation of the selectedFields.
     *
     * @return String representation of the currently selected Place.Field enums.
     */
    fun getSelectedString(): String {

        // Each field is followed by a newline, so two selected fields give "A\nB\n" with a
        // trailing newline. With nothing selected the result is "".
        val valueStringBuilder = StringBuilder()

        for (placeField in selectedFields) {
            valueStringBuilder.append(placeField)
            valueStringBuilder.append("\n")
        }

        return valueStringBuilder.toString()
    }

    /**
     * Lists the fields in the given ListView, one checkable row each; a tap checks or unchecks the
     * field, which selectedFields then reads.
     */
    fun showIn(listView: ListView) {
        val adapter = PlaceFieldArrayAdapter(listView.context, placeFields)
        listView.adapter = adapter
        listView.onItemClickListener = adapter
    }

    /**
     * Wraps one field with a mutable check flag; it starts unchecked.
     */
    private class PlaceField(val field: Place.Field) {

        var checked: Boolean = false

    }

    /** Adapter to display the list of Place.Field enums.  */
    private class PlaceFieldArrayAdapter(
        context: Context?,

        placeFields: List<PlaceField>?,

        ) : ArrayAdapter<PlaceField>(
        context!!,
        android.R.layout.simple_list_item_multiple_choice,
        placeFields!!
    ),
        AdapterView.OnItemClickListener {

        /**
         * The base view is reused for convertView recycling. Text and check state are reapplied
         * every time, so a recycled row never keeps another field's state.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            val placeField = getItem(position)
            updateView(view, placeField)
            return view
        }

        /**
         * Flips the stored flag and redraws only the tapped row. The flag, not the ListView's own
         * choice state, is the value selectedFields reads.
         */
        override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
            val placeField = getItem(position)
            placeField!!.checked = !placeField.checked
            updateView(view, placeField)
        }

        private fun updateView(view: View, placeField: PlaceField?) {
            // Rows that are not CheckedTextView are left untouched; the multiple-choice layout
            // supplies one.
            if (view is CheckedTextView) {
                view.text = placeField!!.field.toString()
                view.isChecked = placeField.checked
            }
        }
    }

    /**
     * Listed after the properties, so it runs after placeFields is initialised. Duplicate entries
     * in validFields become separate rows.
     */
    init {
        for (field in validFields) {
            placeFields.add(PlaceField(field))
        }
    }
}
