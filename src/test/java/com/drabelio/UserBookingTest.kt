/*
 * Drives the user's booking flow under Robolectric through the app's APIClient and MainActivity.
 * Accounts and cars are created directly with API calls, then the screens are driven by clicks on
 * views found in whichever fragment sits in the main container. Each test calls open first, which
 * sets the shared main, user and supplier fields. search chains pickDates, pickAddress and the
 * search button to reach the map, and openCar goes from a marker to the details screen. After each
 * tap the main looper is idled, so posted work and fragment commits run before the next assertion.
 */
package com.drabelio

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.CheckBox
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException
import com.drabelio.activities.MainActivity
import com.drabelio.activities.SelectAddress
import com.drabelio.api.APIClient
import com.drabelio.dto.LoginDTO
import com.drabelio.dto.VehicleNewDTO
import com.drabelio.fragments.BookingDetails
import com.drabelio.fragments.Filter
import com.drabelio.fragments.Home
import com.drabelio.fragments.MapHome
import com.drabelio.fragments.MyBookings
import com.drabelio.fragments.SelectDate
import com.drabelio.fragments.SelectLocation
import com.drabelio.fragments.ThankYou
import com.drabelio.fragments.VehicleDetails
import com.drabelio.fragments.VehicleList
import com.drabelio.utils.AppConstants
import com.drabelio.utils.Utilities
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Marker
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Relies on AppTest for account, logIn, idleUntil, offline, idleUntilLoadersClose and app, none of
 * which are defined here.
 */
class UserBookingTest : AppTest() {
    private lateinit var main: MainActivity
    private lateinit var user: LoginDTO
    private lateinit var supplier: LoginDTO
    /**
     * Midnight three and five days after today, kept as Calendar so the date widget can be set to
     * them directly. For example, if today is the 1st, start is 10:30 on the 4th and end is 12:30
     * on the 6th. That span is 50 hours, and the details test expects exactly that.
     */
    private val startDay = day(3)
    private val endDay = day(5)
    private val start = at(startDay, 10, 30)
    private val end = at(endDay, 12, 30)

    /**
     * Zeroing every field below the day keeps the two days whole days apart, so the trip length
     * depends only on the times set later.
     */
    private fun day(offset: Int): Calendar = Calendar.getInstance().apply {
        add(Calendar.DATE, offset); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    /**
     * Works on a clone so startDay and endDay stay at midnight for the calendar widget. The result
     * is formatted with Utilities.inputNew, and tests compare screen labels to these exact
     * strings.
     */
    private fun at(day: Calendar, hour: Int, minute: Int): String = SimpleDateFormat(Utilities.inputNew)
        .format((day.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute) }.time)

    /**
     * Runs the tasks queued on the main looper, so a click's posted effects have landed before the
     * next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Order matters: both accounts exist and the user is logged in before MainActivity is built,
     * and location permission is granted before setup. The category spinner getting an adapter is
     * the condition that marks Home as loaded.
     */
    private fun open(): MainActivity {
        supplier = account(AppConstants.SUPPLIER)
        user = account(AppConstants.USER)
        logIn(user, AppConstants.USER)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil("the categories") { view<Spinner>(R.id.sp_category).adapter != null }
        return main
    }

    /**
     * Every lookup goes through the fragment now in container_main, so after a navigation the same
     * id resolves on the new screen. The !! fails the test if the container is empty.
     */
    private fun top(): Fragment = main.supportFragmentManager.findFragmentById(R.id.container_main)!!
    private fun <T : View> view(id: Int): T = top().requireView().findViewById(id)
    private fun tap(id: Int) = view<View>(id).performClick().also { idle() }
    private fun text(id: Int) = view<TextView>(id).text.toString()
    /**
     * Reads the newest alert dialog recorded, which can still be an earlier one if nothing new was
     * shown.
     */
    private fun dialogText() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    /**
     * Posts every car field as a text/plain part with no images, then lists the supplier's cars to
     * get the server's record with its ids. The record returned is the first with the given name,
     * so names stay unique within a test. The category defaults to the first spinner entry.
     */
    private fun addCar(name: String, category: String = "Hatchback"): VehicleNewDTO.Datum {
        val fields = mapOf(AppConstants.PN_APP_TOKEN to AppConstants.APP_TOKEN, AppConstants.PN_USER_ID to supplier.data!!.userId!!,
            AppConstants.PN_IMAGECOUNT to "0", AppConstants.PN_MANUFACTURER to "Maruti", AppConstants.PN_CAR_MAKE to "2020",
            AppConstants.PN_CAR_COLOR to "Red", AppConstants.PN_INSURANCE to "5", AppConstants.PN_COST to "100",
            AppConstants.PN_CAR_SEATS to "4", AppConstants.PN_AGE to "21", AppConstants.PN_DELIVERY to "15",
            AppConstants.PN_CITY to "Indore", AppConstants.PN_CAR_NAME to name, AppConstants.PN_ADDRESS to "Rajwada, Indore",
            AppConstants.PN_LATITUDE to "22.7186", AppConstants.PN_LONGITUDE to "75.8553", "vehicle_category" to category)
            .mapValues { RequestBody.create(MediaType.parse("text/plain"), it.value) }.toMutableMap()
        assertEquals("true", APIClient.getClient().callCarBookAPI(fields, null, null).execute().body()!!.response)
        return APIClient.getClient().callCarListApi(mutableMapOf(AppConstants.PN_APP_TOKEN to AppConstants.APP_TOKEN,
            AppConstants.PN_USER_ID to supplier.data!!.userId!!)).execute().body()!!.data!!.first { it.carName == name }
    }

    /**
     * Books exactly start to end with no delivery. Without a by argument a fresh user account
     * books the car. That leaves the car taken for the test dates without adding a booking for the
     * logged-in user.
     */
    private fun book(car: VehicleNewDTO.Datum, by: LoginDTO = account(AppConstants.USER)) =
        APIClient.getClient().callBookingAPI(mutableMapOf(AppConstants.PN_APP_TOKEN to AppConstants.APP_TOKEN,
            AppConstants.PN_ADDRESS to "Rajwada, Indore", AppConstants.PN_CAR_ID to car.carId!!, AppConstants.PN_START_DATE to start,
            AppConstants.PN_END_DATE to end, AppConstants.PN_DELIVERY to "No", AppConstants.PN_USER_ID to by.data!!.userId!!,
            AppConstants.PN_TRIP_COST to "110.0", AppConstants.PN_TAXES to "10.0", AppConstants.PN_SUPPLIER_ID to car.supplierId!!))
            .execute().body()!!

    /**
     * The time label opens a TimePickerDialog. updateTime sets the hour and minute, and the
     * positive button applies them to the open date screen.
     */
    private fun setTime(hour: Int, minute: Int) {
        tap(R.id.tv_time)
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(hour, minute)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * The first btn_date confirms the start and keeps the date screen open for the end; the second
     * returns to Home. The times match start and end, so labels can be compared to those strings.
     */
    private fun pickDates() {
        tap(R.id.cl_start)
        view<CalendarView>(R.id.calendarView).setDate(startDay)
        setTime(10, 30)
        tap(R.id.btn_date)
        view<CalendarView>(R.id.calendarView).setDate(endDay)
        setTime(12, 30)
        tap(R.id.btn_date)
    }

    /**
     * Does not run SelectAddress. It checks that the screen was launched for a result, then hands
     * back an OK result carrying the extras Home reads.
     */
    private fun pickAddress(address: String) {
        tap(R.id.cl_location)
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(SelectAddress::class.java.name, started.intent.component!!.className)
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("address", address).putExtra("latitude", 22.7186).putExtra("longitude", 75.8553))
        idle()
    }

    /**
     * Marker views are the MapView children whose tag is a Marker; any other child is skipped.
     */
    private fun markers(): List<View> {
        val map = view<MapView>(R.id.mv_map_view)
        return (0 until map.childCount).map { map.getChildAt(it) }.filter { it.tag is Marker }
    }

    /**
     * The Marker's own tag holds the car record it was drawn for.
     */
    private fun carOf(marker: View) = (marker.tag as Marker).tag as VehicleNewDTO.Datum
    /**
     * Keeps only this test's supplier cars, so cars other accounts left on the server do not
     * change the assertions.
     */
    private fun mine(cars: List<VehicleNewDTO.Datum>) = cars.filter { it.supplierId == supplier.data!!.userId }.map { it.carName }.toSet()

    /**
     * The wait ends once at least one of this supplier's cars has a marker.
     */
    private fun search() {
        pickDates()
        pickAddress("Rajwada, Indore")
        tap(R.id.btn_search)
        assertTrue(top() is MapHome)
        idleUntil("the cars on the map") { mine(markers().map(::carOf)).isNotEmpty() }
    }

    /**
     * Waits for either attached rows or an adapter known to be empty. It returns only attached
     * child views, which can be fewer than the adapter's items when the list is longer than the
     * screen.
     */
    private fun rows(id: Int = R.id.rv_vehicle): List<View> {
        val list = view<RecyclerView>(id)
        idleUntil("the list rows") { list.childCount > 0 || list.adapter?.itemCount == 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun rowNames() = rows().map { it.findViewById<TextView>(R.id.tv_name).text.toString() }

    /**
     * Matches on both name and supplier, since another account may own a car with the same name.
     * After the marker click, the map's last child is clicked to open the details.
     */
    private fun openCar(name: String) {
        val marker = markers().first { carOf(it).carName == name && carOf(it).supplierId == supplier.data!!.userId }
        marker.performClick()
        val map = view<MapView>(R.id.mv_map_view)
        map.getChildAt(map.childCount - 1).performClick()
        idle()
        assertTrue(top() is VehicleDetails)
    }

    @Test
    fun startAndEndDatesShowOnHome() {
        // After pickDates returns to Home, both labels equal the formatted start and end strings.
        open()
        pickDates()
        assertTrue(top() is Home)
        assertEquals(start, text(R.id.tv_start_date))
        assertEquals(end, text(R.id.tv_end_date))
    }

    @Test
    fun dateRules() {
        open()
        tap(R.id.cl_end)
        // Asking for an end date before a start date is refused with a dialog.
        assertEquals("Please select Start date first.", dialogText())
        tap(R.id.cl_start)
        view<CalendarView>(R.id.calendarView).setDate(startDay)
        setTime(10, 30)
        tap(R.id.btn_date)
        assertTrue(top() is SelectDate)
        // At the end-date step the start day itself is out of the calendar's range and throws; the
        // day between start and end is accepted.
        assertThrows(OutOfDateRangeException::class.java) { view<CalendarView>(R.id.calendarView).setDate(startDay) }
        view<CalendarView>(R.id.calendarView).setDate(day(4))
        // No end time is set here, so the end label must finish with whatever time the screen
        // already showed.
        val shown = text(R.id.tv_time)
        tap(R.id.btn_date)
        assertTrue(top() is Home)
        assertTrue(text(R.id.tv_end_date).endsWith(" $shown"))
    }

    @Test
    fun pickupAddressFromSelectAddressShowsOnHome() {
        open()
        tap(R.id.cl_location)
        val started = shadowOf(main).nextStartedActivityForResult
        // The picker is built from the very intent MainActivity started, and its result is later
        // forwarded back with receiveResult, as the system would.
        val picker = Robolectric.buildActivity(SelectAddress::class.java, started.intent).setup().get()
        val list = picker.findViewById<ListView>(R.id.lv_address)
        idleUntil("the cities") { list.adapter != null }
        val cities = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        assertEquals(listOf("Indore", "Bhopal", "Mumbai"), cities)
        // Position 1 is the second city. The list then reloads with that city's addresses, and the
        // next click at position 1 picks the second address.
        list.performItemClick(null, 1, 1)
        idleUntil("the addresses") { list.adapter.getItem(0) == "MP Nagar, Bhopal" }
        list.performItemClick(null, 1, 1)
        picker.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(picker.isFinishing)
        val result = shadowOf(picker).resultIntent
        assertEquals("Bhopal Junction, Bhopal", result.getStringExtra("address"))
        shadowOf(main).receiveResult(started.intent, shadowOf(picker).resultCode, result)
        idle()
        assertEquals("Bhopal Junction, Bhopal", text(R.id.tv_location))
    }

    @Test
    fun categorySpinnerListsServerCategories() {
        open()
        val adapter = view<Spinner>(R.id.sp_category).adapter
        // The order is the server's; the map test relies on index 1 being the sedan category.
        assertEquals(listOf("Hatchback", "Sedan", "SUV", "Luxury"), (0 until adapter.count).map { adapter.getItem(it) })
    }

    @Test
    fun searchAsksForAddressThenOpensMap() {
        open()
        tap(R.id.btn_search)
        // Search is refused without an address, but as the next steps show, it opens the map
        // without dates.
        assertEquals("Please select address.", dialogText())
        assertTrue(top() is Home)
        pickAddress("Rajwada, Indore")
        tap(R.id.btn_search)
        assertTrue(top() is MapHome)
    }

    @Test
    fun mapShowsOneMarkerPerFreeCarAndOpensItsDetails() {
        open()
        // Adds three sedans and one hatchback, then another account books one sedan for the trip
        // dates. With index 1 selected, only the two free sedans should appear: the hatchback
        // drops out by category and the booked one by date.
        addCar("Dzire", "Sedan"); addCar("Ciaz", "Sedan"); addCar("Swift"); val booked = addCar("City", "Sedan")
        assertEquals("true", book(booked).response)
        view<Spinner>(R.id.sp_category).setSelection(1)
        search()
        val cars = markers().map(::carOf)
        assertEquals(setOf("Dzire", "Ciaz"), mine(cars))
        // No car id repeats, so each car has exactly one marker.
        assertEquals(cars.size, cars.map { it.carId }.toSet().size)
        openCar("Ciaz")
        assertEquals("Ciaz", text(R.id.tv_name_second))
    }

    @Test
    fun withoutLocationPermissionTheMapsStillShowTheCars() {
        open()
        // Permission is revoked after start, so both map screens must work without a location.
        // After openCar, view() finds the details screen's own map, which must show the single
        // car.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        addCar("Swift")
        search()
        openCar("Swift")
        idleUntil("the car's marker") { markers().size == 1 }
    }

    @Test
    fun listShowsSameCarsAndLeadsToDetailsMapAndFilter() {
        open()
        addCar("Swift"); addCar("Alto")
        search()
        val onMap = markers().map { carOf(it).carName }
        tap(R.id.iv_list)
        assertTrue(top() is VehicleList)
        assertEquals(onMap.size, view<RecyclerView>(R.id.rv_vehicle).adapter!!.itemCount)
        // Only attached rows can be read, so they are compared with the same-length head of the
        // map order.
        assertEquals(onMap.take(rowNames().size), rowNames())
        rows()[0].findViewById<View>(R.id.btn_book).performClick()
        idle()
        assertTrue(top() is VehicleDetails)
        assertEquals(onMap[0], text(R.id.tv_name_second))
        tap(R.id.iv_back)
        tap(R.id.fb_sort)
        assertTrue(top() is Filter)
        // The filter screen lists groups, each holding a nested grid of category checkboxes.
        val filters = rows(R.id.rv_filter)
        assertTrue(filters.isNotEmpty())
        assertTrue(filters[0].findViewById<RecyclerView>(R.id.rv_category).childCount > 0)
        tap(R.id.iv_back)
        // The same toggle goes from the list back to the map, which must draw the cars in the same
        // order as before.
        tap(R.id.iv_list)
        assertTrue(top() is MapHome)
        idleUntil("the cars on the map") { markers().isNotEmpty() }
        assertEquals(onMap, markers().map { carOf(it).carName })
    }

    @Test
    fun filterTicksStayOnTheirRowAfterScrollingAwayAndBack() {
        open()
        addCar("Swift")
        search()
        tap(R.id.iv_list)
        tap(R.id.fb_sort)
        val filters = view<RecyclerView>(R.id.rv_filter)
        // Collects a row's checkboxes at call time, because recycling can replace the row views;
        // the !! fails if the row or a grid item is not laid out.
        val boxes = { row: Int -> filters.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<RecyclerView>(R.id.rv_category)
            .let { grid -> (0 until grid.adapter!!.itemCount).map { grid.layoutManager!!.findViewByPosition(it)!!.findViewById<CheckBox>(R.id.cb_category) } } }
        rows(R.id.rv_filter)
        boxes(0)[1].performClick()
        // Scrolling far down and back makes the rows rebind. The tick must come back on the second
        // box of the first row only.
        filters.scrollBy(0, 100000)
        filters.scrollBy(0, -100000)
        assertEquals(listOf(1), boxes(0).indices.filter { boxes(0)[it].isChecked })
    }

    @Test
    fun detailsShowTripAndPriceAndBookingOpensThankYou() {
        open()
        addCar("Swift")
        search()
        openCar("Swift")
        // The first name label is the manufacturer that addCar posted.
        assertEquals("Maruti", text(R.id.tv_name_first))
        assertEquals(start.substring(0, 12), text(R.id.tv_start_date))
        assertEquals("10:30 AM", text(R.id.tv_start_time))
        assertEquals(end.substring(0, 12), text(R.id.tv_end_date))
        assertEquals("12:30 PM", text(R.id.tv_end_time))
        // 10:30 on day three to 12:30 on day five is two days plus two hours: 48 + 2 = 50.
        assertEquals("50 Hours", text(R.id.tv_hours))
        assertEquals("$ 100.00", text(R.id.tv_base_price))
        tap(R.id.rb_without)
        // Without delivery the total is 110, matching the trip cost book() sends. With delivery it
        // is 15 more, the delivery value addCar posts.
        assertEquals("$ 110.00", text(R.id.tv_cost))
        tap(R.id.rb_with)
        assertEquals("$ 125.00", text(R.id.tv_cost))
        tap(R.id.rb_without)
        assertEquals("$ 110.00", text(R.id.tv_cost))
        // The payment row sends the booking, and the thank-you text carries the car name.
        tap(R.id.ll_payment)
        idleUntil("the thank-you screen") { top() is ThankYou }
        assertEquals("Swift successfully!", text(R.id.tv_car_name))
    }

    @Test
    fun refusedBookingShowsServerMessage() {
        open()
        val car = addCar("Swift")
        search()
        openCar("Swift")
        // Another account takes the car after the details screen opened, so the app's own booking
        // for the same dates is refused.
        book(car)
        tap(R.id.ll_payment)
        // ProgressDialog is an AlertDialog subclass, so it is skipped in order to wait for the
        // reply dialog itself.
        idleUntil("the refusal") { ShadowAlertDialog.getLatestAlertDialog().let { it != null && it !is ProgressDialog } }
        assertEquals("This car is already booked for these dates", dialogText())
        assertTrue(top() is VehicleDetails)
    }

    @Test
    fun thankYouOpensMyBookingsWithTheNewBooking() {
        open()
        addCar("Swift")
        search()
        openCar("Swift")
        tap(R.id.ll_payment)
        idleUntil("the thank-you screen") { top() is ThankYou }
        tap(R.id.btn_booking)
        assertTrue(top() is MyBookings)
        idleUntil("the booking") { rowNames().contains("Swift") }
        val row = rows().first { it.findViewById<TextView>(R.id.tv_name).text == "Swift" }
        // The new booking's row shows the start string unchanged.
        assertEquals(start, row.findViewById<TextView>(R.id.tv_start_date).text.toString())
    }

    @Test
    fun myBookingsTabsListBookingsAndCancelMovesOneToHistory() {
        open()
        val done = addCar("Alto")
        // The first booking is completed through the API so it lands in history; the second, made
        // next, stays current.
        book(done, user)
        val doneId = APIClient.getClient().callUserMyBookingApi(mutableMapOf(AppConstants.PN_APP_TOKEN to AppConstants.APP_TOKEN,
            AppConstants.PN_USER_ID to user.data!!.userId!!)).execute().body()!!.data!![0].bookingId!!
        APIClient.getClient().callCompletedBookingAPI(mapOf(AppConstants.PN_APP_TOKEN to AppConstants.APP_TOKEN,
            "booking_id" to doneId, AppConstants.PN_SUPPLIER_ID to supplier.data!!.userId!!)).execute()
        book(addCar("Swift"), user)
        val menu = main.findViewById<RecyclerView>(R.id.rv_menu)
        // The first side-menu entry opens My Bookings.
        menu.getChildAt(0).performClick()
        idle()
        assertTrue(top() is MyBookings)
        idleUntil("the current trips") { rowNames() == listOf("Swift") }
        tap(R.id.llHistory)
        idleUntil("the history") { rowNames() == listOf("Alto") }
        assertEquals("Completed", rows()[0].findViewById<TextView>(R.id.tv_status).text.toString())
        tap(R.id.llCurrentTrips)
        idleUntil("the current trips") { rowNames() == listOf("Swift") }
        rows()[0].performClick()
        idle()
        assertTrue(top() is BookingDetails)
        assertEquals("Swift", text(R.id.tv_name_second))
        tap(R.id.rb_without)
        assertEquals("$ 110.00", text(R.id.tv_cost))
        tap(R.id.rb_with)
        assertEquals("$ 125.00", text(R.id.tv_cost))
        tap(R.id.btn_cancel)
        // Cancelling takes two confirmations: the question, then the server's reply dialog, whose
        // OK returns to My Bookings.
        assertEquals("Do you want to cancel delivery?", dialogText())
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil("the cancel reply") { dialogText() == main.getString(R.string.cancel_msg) }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(top() is MyBookings)
        // With the only current booking cancelled, the empty-state view shows and history holds
        // both bookings.
        idleUntil("no current trips") { view<View>(R.id.tv_no_record).visibility == View.VISIBLE }
        tap(R.id.llHistory)
        idleUntil("the history") { rowNames().size == 2 }
        val swift = rows().first { it.findViewById<TextView>(R.id.tv_name).text == "Swift" }
        assertEquals("Cancelled by user", swift.findViewById<TextView>(R.id.tv_status).text.toString())
    }

    @Test
    fun bookingHandedToItsDetailsComesBackWholeFromAParcel() {
        open()
        book(addCar("Swift"), user)
        main.findViewById<RecyclerView>(R.id.rv_menu).getChildAt(0).performClick()
        idle()
        idleUntil("the current trips") { rowNames() == listOf("Swift") }
        rows()[0].performClick()
        idle()
        assertTrue(top() is BookingDetails)
        // The arguments as the system keeps them when it saves the screen: written to a Parcel and read back
        val parcel = Parcel.obtain()
        top().requireArguments().writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // Reading with the test's class loader lets the bundle rebuild the Datum. The checks
        // include an empty cancelby and the category that addCar defaulted.
        val booking = parcel.readBundle(javaClass.classLoader)!!.getParcelable<VehicleNewDTO.Datum>("vehicleNewDTOList")!!
        parcel.recycle()
        assertEquals(listOf("Swift", "", "Hatchback"), listOf(booking.carName, booking.cancelby, booking.vehicle_category))
    }

    @Test
    fun leavingAScreenBeforeItsRequestFailsDoesNotCrash() {
        open()
        book(addCar("Swift"), user)
        val menu = main.findViewById<RecyclerView>(R.id.rv_menu)
        menu.getChildAt(0).performClick()
        idle()
        idleUntil("the current trips") { rowNames() == listOf("Swift") }
        rows()[0].performClick()
        idle()
        // Inside offline, executePendingTransactions commits each menu switch at once without
        // idling the looper. Each screen is therefore replaced while its request is still pending.
        offline {
            tap(R.id.btn_cancel)
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).runOneTask() // the Yes sends the cancel
            main.onBackPressed()
            // My Bookings, then Home, then My Bookings again: each left before its request fails
            for (entry in listOf(0, 1, 0)) {
                menu.getChildAt(entry).performClick()
                main.supportFragmentManager.executePendingTransactions()
            }
            // The last entry opened is My Bookings, so it must be on top, and the newest dialog
            // shows the server error.
            idleUntilLoadersClose()
        }
        assertTrue(top() is MyBookings)
        assertEquals(main.getString(R.string.server_error), dialogText())
    }

    @Test
    fun selectLocationListsCitiesThenAddressesAndSetsLocation() {
        open()
        val home = top() as Home
        // Opened directly with a city argument and added to the back stack under the given names.
        home.replaceFragmentWithBack(R.id.container_main, SelectLocation().apply { arguments = Bundle().apply { putString("city", "city") } },
            "SelectLocation", "Home")
        idle()
        idleUntil("the cities") { rows(R.id.rv_filter).size == 3 }
        assertEquals(listOf("Indore", "Bhopal", "Mumbai"), rows(R.id.rv_filter).map { it.findViewById<TextView>(R.id.tv_location).text.toString() })
        // The third city is tapped. The same list then shows that city's addresses, and the title
        // switches to the pickup prompt.
        rows(R.id.rv_filter)[2].performClick()
        idle()
        idleUntil("the addresses") { rows(R.id.rv_filter).size == 3 && text(R.id.tv_title) == main.getString(R.string.select_pick) }
        assertEquals("Bandra West, Mumbai", rows(R.id.rv_filter)[0].findViewById<TextView>(R.id.tv_location).text.toString())
        // Picking the second address stores it on MainActivity and returns to Home with an empty
        // back stack.
        rows(R.id.rv_filter)[1].performClick()
        idle()
        assertEquals("Andheri East, Mumbai", main.location)
        assertTrue(top() is Home)
        assertFalse(main.supportFragmentManager.backStackEntryCount > 0)
    }
}
