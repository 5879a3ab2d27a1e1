/*
 * Robolectric tests of the supplier's car screens, run against the test server through APIClient.
 * Setup data such as cars and bookings is created directly over the API with carOf and book, and
 * the results of UI flows are checked back over the API with carsOf. The shared activity field is
 * set by open(), and every view helper reads from the fragment currently in container_main, so
 * open() must come before any of them. The flows cover SupplierHome's car list, adding, editing
 * and validating a car in AddCar, its document images, deleting cars, leaving screens offline, and
 * a supplier completing or cancelling a booking that the user then sees.
 */
package com.drabelio

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.drabelio.activities.MainActivity
import com.drabelio.activities.SelectAddress
import com.drabelio.api.APIClient
import com.drabelio.dto.LoginDTO
import com.drabelio.fragments.AddCar
import com.drabelio.fragments.BookingDetails
import com.drabelio.fragments.MyBookings
import com.drabelio.fragments.SupplierHome
import com.drabelio.utils.AppConstants
import com.drabelio.utils.Utilities
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

class SupplierCarsTest : AppTest() {
    /**
     * Set by open(); top(), v(), tap() and rows() all fail before it runs.
     */
    private lateinit var activity: MainActivity

    /**
     * Logs the account in, then builds MainActivity and settles so its first posted work runs; the
     * type defaults to supplier.
     */
    private fun open(user: LoginDTO, type: String = AppConstants.SUPPLIER) {
        logIn(user, type)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
    }

    /**
     * Advances the main looper clock by 100 ms so clicks, fragment changes and adapter updates
     * that were posted can run.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    private fun top(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.container_main)!!
    /**
     * The generic return type is not checked here; asking for the wrong view type fails with
     * ClassCastException at the call site.
     */
    private fun <T : View> v(id: Int): T = top().requireView().findViewById(id)
    private fun tap(id: Int) { v<View>(id).performClick(); settle() }
    /**
     * Settles before reading so newly posted rows are attached; only laid-out children are
     * returned.
     */
    private fun rows(id: Int): List<View> { settle(); val rv = v<RecyclerView>(id); return (0 until rv.childCount).map { rv.getChildAt(it) } }
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
    private fun dialog(): AlertDialog? = ShadowAlertDialog.getLatestAlertDialog()
    private fun message() = dialog()?.let { shadowOf(it).message?.toString() }
    /**
     * Waits until the newest dialog is showing exactly the expected text, then presses the given
     * button (Yes by default) and settles.
     */
    private fun answer(expected: String, button: Int = AlertDialog.BUTTON_POSITIVE) {
        idleUntil("dialog \"$expected\"") { dialog()?.isShowing == true && message() == expected }
        dialog()!!.getButton(button).performClick()
        settle()
    }

    /**
     * A new temp file for each call keeps repeated picks apart; the content is a 4 by 4 JPEG at
     * quality 80.
     */
    private fun jpeg(): String {
        val file = File.createTempFile("pick", ".jpg", app.cacheDir)
        FileOutputStream(file).use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return file.path
    }

    /**
     * The tap starts the screen's image flow; the test then skips the picker and hands the file
     * path straight to activity.onTaskCompleted, which must be set once the tap has run.
     */
    private fun pickImage(viewId: Int) {
        tap(viewId)
        activity.onTaskCompleted!!.onTaskCompleted(jpeg())
        settle()
    }

    /**
     * App-level grants let image taps go straight to the picker path instead of asking for
     * permissions.
     */
    private fun grantImagePermissions() = shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private fun body(value: String) = RequestBody.create(MediaType.parse("text/plain"), value)
    private fun part(name: String) = File(jpeg()).let { MultipartBody.Part.createFormData(name, it.name, RequestBody.create(MediaType.parse("image/*"), it)) }

    /**
     * Creates a car for supplier over the API with fixed values (maker "Maker", make "2020", cost
     * "50", insurance "5", seats "4", age "21", delivery "15", address "MG Road", category
     * "Sedan"), which the edit test expects to see in the form.
     */
    private fun carOf(supplier: LoginDTO, name: String, colour: String = "Red"): String {
        val fields: MutableMap<String, RequestBody> = mutableMapOf(AppConstants.PN_APP_TOKEN to body(AppConstants.APP_TOKEN),
            AppConstants.PN_USER_ID to body(supplier.data!!.userId!!), AppConstants.PN_IMAGECOUNT to body("1"),
            AppConstants.PN_MANUFACTURER to body("Maker"), AppConstants.PN_CAR_MAKE to body("2020"),
            AppConstants.PN_CAR_COLOR to body(colour), AppConstants.PN_INSURANCE to body("5"),
            AppConstants.PN_COST to body("50"), AppConstants.PN_CAR_SEATS to body("4"), AppConstants.PN_AGE to body("21"),
            AppConstants.PN_DELIVERY to body("15"), AppConstants.PN_CITY to body("Indore"), AppConstants.PN_CAR_NAME to body(name),
            AppConstants.PN_ADDRESS to body("MG Road"), AppConstants.PN_LATITUDE to body("22.7"),
            AppConstants.PN_LONGITUDE to body("75.8"), "vehicle_category" to body("Sedan"))
        // The single document part is named PN_DOCUMENT_IMAGE followed by 1, matching the image
        // count of "1"; the reply's response must be "true".
        APIClient.getClient().callCarBookAPI(fields, arrayOf(part(AppConstants.PN_DOCUMENT_IMAGE + 1)),
            part(AppConstants.PN_CAR_IMAGE)).execute().body()!!.let { assertEquals("true", it.response) }
        // The id is not read from the reply but looked up by name, so if two of the supplier's
        // cars share a name, the first match is returned.
        return carIdOf(supplier, name)
    }

    private fun carsOf(supplier: LoginDTO) = APIClient.getClient().callCarListApi(mutableMapOf(
        AppConstants.PN_APP_TOKEN to AppConstants.APP_TOKEN, AppConstants.PN_USER_ID to supplier.data!!.userId!!)).execute().body()!!.data!!

    /**
     * Throws when the supplier has no car with that name.
     */
    private fun carIdOf(supplier: LoginDTO, name: String) = carsOf(supplier).first { it.carName == name }.carId!!

    /**
     * Books carId for user from supplier over the API, starting one day from now and ending two
     * days from now, with both dates formatted by Utilities.inputNew.
     */
    private fun book(user: LoginDTO, supplier: LoginDTO, carId: String) {
        val format = SimpleDateFormat(Utilities.inputNew)
        // One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
        val day = 24 * 3600 * 1000L
        val reply = APIClient.getClient().callBookingAPI(mutableMapOf(AppConstants.PN_APP_TOKEN to AppConstants.APP_TOKEN,
            AppConstants.PN_ADDRESS to "MG Road", AppConstants.PN_CAR_ID to carId,
            AppConstants.PN_START_DATE to format.format(Date(System.currentTimeMillis() + day)),
            AppConstants.PN_END_DATE to format.format(Date(System.currentTimeMillis() + 2 * day)),
            AppConstants.PN_DELIVERY to "No", AppConstants.PN_USER_ID to user.data!!.userId!!,
            AppConstants.PN_TRIP_COST to "60.00", AppConstants.PN_TAXES to "10.0",
            AppConstants.PN_SUPPLIER_ID to supplier.data!!.userId!!)).execute().body()!!
        assertEquals("true", reply.response)
    }

    private fun carRows() = rows(R.id.rv_vehicle).map { text(it, R.id.tv_name) }

    @Test
    fun homeListsTheSupplierCarsAndTheAddButtonOpensAddCar() {
        // The second supplier's car must not appear; single() below fails if more than one row
        // shows.
        val supplier = account(AppConstants.SUPPLIER)
        carOf(supplier, "Civic", "Blue")
        carOf(account(AppConstants.SUPPLIER), "Other supplier's car")
        open(supplier)
        idleUntil { top() is SupplierHome && v<View>(R.id.rv_vehicle).visibility == View.VISIBLE }
        val row = rows(R.id.rv_vehicle).single()
        assertEquals(listOf("Civic", "Blue", "4 Seater", "Sedan"),
            listOf(R.id.tv_name, R.id.tv_color, R.id.tv_seater, R.id.tv_Category).map { text(row, it) })
        // With at least one car, the empty-state add card is hidden and the add button is used
        // instead.
        assertEquals(View.GONE, v<View>(R.id.cv_pick).visibility)
        tap(R.id.btn_submit)
        assertTrue(top() is AddCar)
    }

    @Test
    fun withoutCarsOnlyTheAddCardShowsAndItOpensAddCar() {
        open(account(AppConstants.SUPPLIER))
        // With no cars there is no list to wait for, so the test waits until no dialog is showing.
        idleUntil("the car list call") { dialog() == null || !dialog()!!.isShowing }
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE),
            listOf(R.id.cv_pick, R.id.rv_vehicle, R.id.btn_submit).map { v<View>(it).visibility })
        tap(R.id.cv_pick)
        assertTrue(top() is AddCar)
    }

    private fun fill(vararg values: Pair<Int, String>) = values.forEach { (id, value) -> v<EditText>(id).setText(value) }

    @Test
    fun addCarSendsTheFormAndHomeListsTheNewCar() {
        val supplier = account(AppConstants.SUPPLIER)
        grantImagePermissions()
        open(supplier)
        tap(R.id.cv_pick)
        // The category spinner fills asynchronously; position 2 is later shown as "SUV" in the car
        // row.
        idleUntil("the categories") { v<Spinner>(R.id.sp_category).adapter?.count == 4 }
        v<Spinner>(R.id.sp_category).setSelection(2)
        // The first pick sets the car image and the second adds a document, giving exactly one
        // document row.
        pickImage(R.id.iv_profile)
        pickImage(R.id.tv_add_text)
        assertEquals(1, rows(R.id.rv_doc).size)
        fill(R.id.et_manufacture to "Honda", R.id.et_car_model to "Jazz", R.id.et_car_make to "2019", R.id.et_price to "40",
            R.id.et_insurance_price to "6", R.id.et_color to "Green", R.id.et_seat to "5", R.id.et_delivery to "12", R.id.et_age to "23")
        tap(R.id.et_address)
        // The address field starts SelectAddress for a result; the test answers with address,
        // latitude and longitude extras.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelectAddress::class.java.name, started.intent.component!!.className)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("address", "Vijay Nagar").putExtra("latitude", 22.75).putExtra("longitude", 75.89))
        assertEquals("Vijay Nagar", v<EditText>(R.id.et_address).text.toString())
        tap(R.id.btn_submit)
        answer("Car added successfully")
        idleUntil { top() is SupplierHome && v<View>(R.id.rv_vehicle).visibility == View.VISIBLE }
        val row = rows(R.id.rv_vehicle).single()
        assertEquals(listOf("Jazz", "Green", "5 Seater", "SUV"),
            listOf(R.id.tv_name, R.id.tv_color, R.id.tv_seater, R.id.tv_Category).map { text(row, it) })
        val car = carsOf(supplier).single()
        // The stored car must carry the typed values, the picked address with its coordinates as
        // text, and one document.
        assertEquals(listOf("Honda", "2019", "40", "6", "12", "23", "Vijay Nagar", "22.75", "75.89", "1"),
            listOf(car.carManufacturer, car.carMake, car.carCost, car.carInsurance, car.withDelivery, car.driverAge,
                car.address, car.lat, car.long, car.carDocument!!.size.toString()))
        assertTrue(car.carImage!!.isNotEmpty())
    }

    @Test
    fun eachMissingFieldShowsItsDialogInTheOrderChecked() {
        val supplier = account(AppConstants.SUPPLIER)
        grantImagePermissions()
        open(supplier)
        tap(R.id.cv_pick)
        idleUntil("the categories") { v<Spinner>(R.id.sp_category).adapter?.count == 4 }
        val steps = listOf<Pair<String, () -> Unit>>(
            "Please select car image." to { pickImage(R.id.iv_profile) },
            "Please enter car manufacture." to { fill(R.id.et_manufacture to "Honda") },
            "Please enter car model." to { fill(R.id.et_car_model to "Jazz") },
            "Please enter car make." to { fill(R.id.et_car_make to "2019") },
            "Please enter car price." to { fill(R.id.et_price to "40") },
            "Please enter car insurance price." to { fill(R.id.et_insurance_price to "6") },
            "Please enter car color." to { fill(R.id.et_color to "Green") },
            "Please select address." to {
                tap(R.id.et_address)
                shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                    Intent().putExtra("address", "Vijay Nagar").putExtra("latitude", 22.75).putExtra("longitude", 75.89))
            },
            "Please select car seats." to { fill(R.id.et_seat to "5") },
            "Please enter with delivery price." to { fill(R.id.et_delivery to "12") },
            "Please enter driver's age." to { fill(R.id.et_age to "23") },
            "Please select atleast one car document's image." to {})
        // The last step fixes nothing, because the missing document is the last check; the car is
        // never sent, so AddCar stays on top and the server has no car.
        for ((expected, mend) in steps) {
            tap(R.id.btn_submit)
            assertEquals(expected, message())
            assertEquals(app.getString(R.string.validation_title), shadowOf(dialog()).title.toString())
            dialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            mend()
        }
        assertTrue(top() is AddCar)
        assertTrue(carsOf(supplier).isEmpty())
    }

    /**
     * Opens the supplier's home, waits for the list, taps the edit icon of the row named name and
     * waits until AddCar has loaded its categories.
     */
    private fun editCar(supplier: LoginDTO, name: String) {
        open(supplier)
        idleUntil { top() is SupplierHome && v<View>(R.id.rv_vehicle).visibility == View.VISIBLE }
        rows(R.id.rv_vehicle).first { text(it, R.id.tv_name) == name }.findViewById<View>(R.id.iv_edit).performClick()
        settle()
        idleUntil("the categories") { top() is AddCar && v<Spinner>(R.id.sp_category).adapter?.count == 4 }
    }

    @Test
    fun editOpensTheCarFilledInAndTheUpdateShowsInTheList() {
        val supplier = account(AppConstants.SUPPLIER)
        carOf(supplier, "Civic", "Blue")
        editCar(supplier, "Civic")
        // Expected values are the fixed ones carOf sent, read back into the form fields.
        assertEquals(listOf("Maker", "Civic", "2020", "50", "5", "Blue", "MG Road", "4", "15", "21"),
            listOf(R.id.et_manufacture, R.id.et_car_model, R.id.et_car_make, R.id.et_price, R.id.et_insurance_price, R.id.et_color,
                R.id.et_address, R.id.et_seat, R.id.et_delivery, R.id.et_age).map { v<EditText>(it).text.toString() })
        assertEquals(1, rows(R.id.rv_doc).size)
        assertEquals("Sedan", v<Spinner>(R.id.sp_category).selectedItem)
        fill(R.id.et_color to "Black", R.id.et_price to "55")
        tap(R.id.btn_submit)
        answer("Car updated successfully")
        idleUntil { top() is SupplierHome && v<View>(R.id.rv_vehicle).visibility == View.VISIBLE }
        assertEquals("Black", text(rows(R.id.rv_vehicle).single(), R.id.tv_color))
        // The server record must hold the new cost while keeping the category.
        assertEquals(listOf("55", "Sedan"), carsOf(supplier).single().let { listOf(it.carCost, it.vehicle_category) })
    }

    @Test
    fun addingAndRemovingADocumentOfAnExistingCarUpdatesTheRow() {
        val supplier = account(AppConstants.SUPPLIER)
        grantImagePermissions()
        carOf(supplier, "Civic")
        editCar(supplier, "Civic")
        // Id of the one document carOf uploaded.
        val first = carsOf(supplier).single().carDocument!!.single().documentId
        // Adding a document to an existing car reaches the server at once, without a submit, as
        // the count check below shows.
        pickImage(R.id.tv_add_text)
        idleUntil("the new document") { rows(R.id.rv_doc).size == 2 }
        assertEquals(2, carsOf(supplier).single().carDocument!!.size)
        // Closing the first document row must remove that document on the server too.
        rows(R.id.rv_doc)[0].findViewById<View>(R.id.iv_close).performClick()
        idleUntil("the removed document") { rows(R.id.rv_doc).size == 1 }
        assertTrue(carsOf(supplier).single().carDocument!!.none { it.documentId == first })
        assertEquals(1, carsOf(supplier).single().carDocument!!.size)
    }

    @Test
    fun theDeleteIconRemovesTheCarFromTheList() {
        val supplier = account(AppConstants.SUPPLIER)
        carOf(supplier, "Civic")
        carOf(supplier, "Jazz")
        open(supplier)
        idleUntil { carRows().size == 2 }
        // The vehicle row's delete icon is iv_Close, not the document row's iv_close.
        rows(R.id.rv_vehicle).first { text(it, R.id.tv_name) == "Civic" }.findViewById<View>(R.id.iv_Close).performClick()
        idleUntil("the list without the car") { carRows() == listOf("Jazz") }
        assertEquals(listOf("Jazz"), carsOf(supplier).map { it.carName })
    }

    @Test
    fun leavingASupplierScreenBeforeItsRequestFailsDoesNotCrash() {
        val supplier = account(AppConstants.SUPPLIER)
        carOf(supplier, "Civic")
        // Clicks the Home drawer row without opening the drawer and runs the fragment switch at
        // once.
        val home = {
            menuRow("Home").performClick()
            activity.supportFragmentManager.executePendingTransactions()
        }
        editCar(supplier, "Civic")
        offline {
            v<View>(R.id.btn_submit).performClick()
            // Leaves AddCar right after the offline submit, so the failure arrives with the screen
            // gone.
            activity.supportFragmentManager.popBackStackImmediate()
            idleUntilLoadersClose()
            // SupplierHome is on top again and its btn_submit opens AddCar, which is popped as
            // soon as it is shown.
            v<View>(R.id.btn_submit).performClick()
            activity.supportFragmentManager.executePendingTransactions()
            activity.supportFragmentManager.popBackStackImmediate()
            idleUntilLoadersClose()
            // Home is clicked twice while already on it; the supplier's home must still be on top
            // afterwards.
            home()
            home()
            idleUntilLoadersClose()
        }
        assertTrue(top() is SupplierHome)
    }

    private fun menuRow(name: String): View {
        val menu = activity.findViewById<RecyclerView>(R.id.rv_menu)
        return (0 until menu.childCount).map { menu.getChildAt(it) }.first { text(it, R.id.tv_menu) == name }
    }

    /**
     * Opens My Bookings from the drawer and waits until its loading dialog has closed.
     */
    private fun myBookings() {
        menuRow(app.getString(R.string.menu_booking)).performClick()
        settle()
        idleUntil("my bookings") { top() is MyBookings && (dialog() == null || !dialog()!!.isShowing) }
    }

    /**
     * Switches to the history tab and returns the status text of each row; history rows use the
     * same rv_vehicle id as the car list.
     */
    private fun statuses(): List<String> {
        tap(R.id.llHistory)
        idleUntil("the history") { dialog() == null || !dialog()!!.isShowing }
        return rows(R.id.rv_vehicle).map { text(it, R.id.tv_status) }
    }

    /**
     * Books a car over the API, then as the supplier opens the one booking and presses button: the
     * first answer is No and must leave the details open, the second is Yes followed by the done
     * dialog. Afterwards My Bookings shows no current booking, and the user is returned for
     * checking their side.
     */
    private fun supplierAnswersBooking(button: Int, question: String, done: String): LoginDTO {
        val supplier = account(AppConstants.SUPPLIER)
        val user = account(AppConstants.USER)
        book(user, supplier, carOf(supplier, "Civic"))
        open(supplier)
        myBookings()
        rows(R.id.rv_vehicle).single().performClick()
        idleUntil { top() is BookingDetails }
        assertEquals("Civic", v<TextView>(R.id.tv_name_second).text.toString())
        tap(button)
        answer(question, AlertDialog.BUTTON_NEGATIVE)
        assertTrue(top() is BookingDetails)
        tap(button)
        answer(question)
        answer(done)
        idleUntil("my bookings again") { top() is MyBookings && v<View>(R.id.tv_no_record).visibility == View.VISIBLE }
        return user
    }

    @Test
    fun theSupplierCompletesABookingAndTheUserSeesItCompleted() {
        // A completed booking must show as Completed in the supplier's history and in the user's.
        val user = supplierAnswersBooking(R.id.btn_complete, "Do you want to complete delivery?", app.getString(R.string.complete_msg))
        assertEquals(listOf("Completed"), statuses())
        open(user, AppConstants.USER)
        myBookings()
        assertEquals(listOf("Completed"), statuses())
    }

    @Test
    fun theSupplierCancelsABookingAndTheUserSeesItCancelledByTheVendor() {
        // The user must see a vendor cancellation as "Cancelled by vendor".
        val user = supplierAnswersBooking(R.id.btn_cancel, "Do you want to cancel delivery?", app.getString(R.string.cancel_msg))
        open(user, AppConstants.USER)
        myBookings()
        assertEquals(listOf("Cancelled by vendor"), statuses())
    }
}
