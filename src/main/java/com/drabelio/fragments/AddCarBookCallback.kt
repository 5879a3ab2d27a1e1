/*
 * Handles the server's reply to a car booking request sent from the AddCar fragment, which it
 * keeps so the dialogs can use that fragment's context and utilities. Each reply first closes the
 * progress dialog. A successful reply then shows its message in a dialog. When the body's
 * "response" field is "true", tapping OK pops the current fragment and puts SupplierHome into the
 * main container. A network failure shows the server-error dialog, but only while the fragment is
 * still attached.
 */
package com.drabelio.fragments

import android.app.ProgressDialog
import com.drabelio.R
import com.drabelio.activities.MainActivity
import com.drabelio.dto.LoginDTO
import com.drabelio.utils.OnDialogConfirmListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The progress dialog may be null when no spinner was shown; both handlers check for that before
 * dismissing it.
 */
class AddCarBookCallback(
    private val addCar: AddCar,
    private val progressDialog: ProgressDialog?
) : Callback<LoginDTO> {
    override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {
        // The dialog is closed before anything else so the result dialog never appears under a
        // running spinner.
        if (progressDialog != null && progressDialog.isShowing) {
            progressDialog.dismiss()
        }

        // Only a 2xx HTTP status reaches the dialogs; any other status ends here with only the
        // spinner dismissed.
        if (response.isSuccessful) {
            try {
                // Success is the body's "response" text equal to "true" in any case; a null body
                // throws and the catch below shows the server error.
                if (response.body()!!.response.equals("true", ignoreCase = true)) {
                    // This variant takes a listener, so the navigation waits until the user
                    // confirms the message.
                    addCar.utilities!!.dialogOKre(
                        addCar.requireContext(),
                        "",
                        response.body()!!.message.toString(),
                        addCar.context!!.getString(R.string.ok),
                        object : OnDialogConfirmListener {
                            // The pop runs first so the AddCar screen is off the activity's stack
                            // before SupplierHome is placed in R.id.container_main.
                            override fun onYes() {
                                (addCar.requireContext() as MainActivity).popFragment()
                                addCar.replaceFragmentWithoutBack(R.id.container_main, SupplierHome(), "SupplierHome")


                            }

                            override fun onNo() {}
                        })
                } else {
                    // Any other "response" value shows the server's message in a plain dialog and
                    // leaves the user on the form.
                    addCar.utilities!!.dialogOK(
                        addCar.requireContext(),
                        "",
                        response.body()!!.message.toString(),
                        addCar.context!!.getString(R.string.ok),
                        false
                    )
                }
            } catch (e: Exception) {
                // A missing body shows the server-error dialog; with the screen gone nothing is shown.
                e.printStackTrace()
                if (addCar.isAdded) addCar.utilities!!.dialogOK(addCar.requireContext(), "", addCar.getString(R.string.server_error), addCar.getString(R.string.ok), false)
            }
        }
    }

    override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
        if (progressDialog != null && progressDialog.isShowing) {
            progressDialog.dismiss()
        }

        // requireContext throws once the fragment is detached, so a late failure returns here
        // silently.
        if (!addCar.isAdded) return
        addCar.utilities!!.dialogOK(
            addCar.requireContext(), "",
            addCar.context!!.resources.getString(R.string.server_error),
            addCar.context!!.resources.getString(R.string.ok), false
        )
    }
}
