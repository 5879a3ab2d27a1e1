/*
 * Processes the server's answer to an AddCar update request. It closes the optional progress
 * dialog, then acts on successful replies by reading the LoginDTO body. A "response" of "true", in
 * any letter case, shows the message with an OK that leaves the form and opens SupplierHome. Any
 * other value shows the message without navigating. Network failures show the server-error text,
 * unless the fragment has left its activity.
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
 * The constructor takes the requesting fragment for its utilities and context, plus a spinner that
 * may be null.
 */
class AddCarUpdateCallback(
    private val addCar: AddCar,
    private val progressDialog: ProgressDialog?
) : Callback<LoginDTO> {
    override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {
        if (progressDialog != null && progressDialog.isShowing) {
            progressDialog.dismiss()
        }

        // A non-2xx status shows no dialog at all; only the spinner is closed.
        if (response.isSuccessful) {
            try {
                if (response.body()!!.response.equals("true", ignoreCase = true)) {
                    // The confirm dialog carries a listener so that navigation happens on the
                    // user's tap, not as soon as the reply arrives.
                    addCar.utilities!!.dialogOKre(
                        addCar.requireContext(),
                        "",
                        response.body()!!.message.toString(),
                        addCar.context!!.getString(R.string.ok),
                        object : OnDialogConfirmListener {
                            // After the pop, SupplierHome goes into R.id.container_main through
                            // replaceFragmentWithoutBack.
                            override fun onYes() {
                                (addCar.requireContext() as MainActivity).popFragment()
                                addCar.replaceFragmentWithoutBack(R.id.container_main, SupplierHome(), "SupplierHome")

                            }

                            // onNo is empty, so any negative action only closes the dialog.
                            override fun onNo() {}
                        })
                } else {
                    // Reached when the body's flag is not "true", for example "false"; the
                    // server's message is shown and the screen stays.
                    addCar.utilities!!.dialogOK(
                        addCar.requireContext(),
                        "",
                        response.body()!!.message.toString(),
                        addCar.context!!.getString(R.string.ok),
                        false
                    )
                }
            } catch (e: Exception) {
                // Catches a null body, shown as the server-error dialog, or a detached fragment.
                e.printStackTrace()
                if (addCar.isAdded) addCar.utilities!!.dialogOK(addCar.requireContext(), "", addCar.getString(R.string.server_error), addCar.getString(R.string.ok), false)
            }
        }
    }

    override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
        if (progressDialog != null && progressDialog.isShowing) {
            progressDialog.dismiss()
        }

        // This guard avoids calling requireContext on a detached fragment, which would throw
        // IllegalStateException.
        if (!addCar.isAdded) return
        addCar.utilities!!.dialogOK(
            addCar.requireContext(), "",
            addCar.context!!.resources.getString(R.string.server_error),
            addCar.context!!.resources.getString(R.string.ok), false
        )
    }
}
