/*
 * Lets the user pick a day on a calendar view and a time from a 24-hour TimePickerDialog. It runs
 * in one of two modes, chosen by whether its arguments hold the key "endStatus". In start mode,
 * the continue button stores the formatted start on MainActivity and opens a second instance of
 * this fragment in end mode. That end-mode instance limits the calendar to days after the stored
 * start, stores the formatted end on MainActivity and pops both screens. The mode is fixed in
 * onCreate, before onViewCreated and initView read it, and the current clock time is the default
 * until the picker replaces it.
 */
package com.drabelio.fragments

import android.app.TimePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.drabelio.R
import com.drabelio.activities.MainActivity
import com.drabelio.databinding.SelectDateBinding
import com.drabelio.utils.AppSession
import com.drabelio.utils.Utilities
import java.text.SimpleDateFormat
import java.util.Calendar

class SelectDate : BaseFragment(), View.OnClickListener {
    private var utilities: Utilities? = null
    private var appSession: AppSession? = null
    private var selectDateBinding: SelectDateBinding? = null
    /**
     * Date strings hold the text form of the calendar's first selected date's time. Time strings
     * are hour and minute joined by a colon with no padding, such as "14:5". Only the pair for the
     * current mode gets filled.
     */
    private var startDate: String = ""
    private var startTime: String = ""
    private var endDate: String = ""
    private var endTime: String = ""
    /**
     * Reloaded from the current clock before each use, so they never hold a picked time.
     */
    private var mHour: Int = 0
    private var mMinute: Int = 0
    private  var endStatus:Boolean = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        selectDateBinding = DataBindingUtil.inflate(inflater, R.layout.select_date, container, false)
        return selectDateBinding!!.root

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null)
            // Only the presence of the key matters; the stored value is not read here.
            if (requireArguments().containsKey("endStatus")) {
                endStatus = true
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())
        initView();
        val c = Calendar.getInstance()
        mHour = c.get(Calendar.HOUR_OF_DAY)
        mMinute = c.get(Calendar.MINUTE)
        // Minutes are not zero-padded, e.g. 9:5 becomes "9:5:00". That is the form formatTimeShow
        // receives here and from the picker. The time shown is the one used until the picker sets
        // another.
        selectDateBinding!!.tvTime.text = Utilities.formatTimeShow("$mHour:$mMinute:00")
        // Seeds the current mode's time so that pressing continue without opening the picker still
        // passes the check in onClick.
        if (endStatus) endTime = "$mHour:$mMinute" else startTime = "$mHour:$mMinute"
    }

    override fun onResume() {
        super.onResume()
        // The arrow images are applied again on every resume, on top of the first setting in
        // initView.
        selectDateBinding!!.calendarView.setPreviousButtonImage(resources.getDrawable(R.drawable.arrow4));
        selectDateBinding!!.calendarView.setForwardButtonImage(resources.getDrawable(R.drawable.arrow2));
    }


    private fun initView() {
        selectDateBinding!!.ivBack.setOnClickListener(this)
        selectDateBinding!!.btnDate.setOnClickListener(this)
        selectDateBinding!!.tvTap.setOnClickListener(this)
        selectDateBinding!!.tvTime.setOnClickListener(this)
        selectDateBinding!!.tvText.setOnClickListener(this)
        selectDateBinding!!.calendarView.setPreviousButtonImage(resources.getDrawable(R.drawable.arrow4))
        selectDateBinding!!.calendarView.setForwardButtonImage(resources.getDrawable(R.drawable.arrow2))

        // The earliest selectable day is yesterday at the current time. In end mode this minimum
        // stays only if parsing the start date fails.
        var c1 = Calendar.getInstance();
        c1.add(Calendar.DATE, -1)
        selectDateBinding!!.calendarView.setMinimumDate(c1)

        if(endStatus){
            // The end date must lie at least one day after the chosen start date
            val format = SimpleDateFormat("dd MMM, yyyy")
            try {
                // The host must be MainActivity, or the cast throws. parse reads from the start of
                // the text and ignores what follows, so the time appended to startDate does no
                // harm. The text must begin in the pattern above, or a ParseException lands in the
                // catch. The parsed day is at midnight, so a start on the 12th sets a minimum of
                // the 13th at 00:00.
                val date = format.parse((requireContext() as MainActivity).startDate)
                var c2 =  Calendar.getInstance();
                c2.time = date
                c2.add(Calendar.DATE, 1)
                Log.e(this.javaClass.name, "Updated Date is >>>>>>"+c2.time.toString())
                selectDateBinding!!.calendarView.setMinimumDate(c2)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
            Log.e(this.javaClass.name, "Start Date is >>>>>>"+ (requireContext() as MainActivity).startDate)
            Log.e(this.javaClass.name, "Current Date is >>>>>>"+ c1.toString())
            selectDateBinding!!.btnDate.text = getString(R.string.continue_)
            selectDateBinding!!.tvText.text = getString(R.string.select_trip_end_time)
            selectDateBinding!!.tvTitle.text = getString(R.string.select_end_date_amp_time)
        }
    }


    /**
     * Every branch casts the host to MainActivity and throws ClassCastException under any other
     * activity.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                (requireContext() as MainActivity).popFragment()
            }
            R.id.tv_tap, R.id.tv_time, R.id.tv_text -> {
                openTimePicker()
            }
            R.id.btn_date -> {
                Log.e(this.javaClass.name, " " +"${startDate}  ${startTime}  ${endDate}  ${endTime}")
                if(endStatus) {
                    // The raw date text and the time with ":00" appended (so "9:5" becomes
                    // "9:5:00") each go through Utilities. The two results, joined by a space,
                    // become MainActivity.endDate.
                    endDate = "${selectDateBinding!!.calendarView.firstSelectedDate.time}"
                    // Neither is empty here: the string of firstSelectedDate's time always has
                    // text, and endTime holds the time shown.
                    if (endDate != "" && endTime != "") {
                        (requireContext() as MainActivity).endDate = (
                            Utilities.formatDateShow(endDate) + " " + Utilities.formatTimeShow(
                                "$endTime:00"
                            )
                        )
                        // Close both the end and the start selection screens
                        (requireContext() as MainActivity).popFragment()
                        (requireContext() as MainActivity).popFragment()
                    } else {
                        utilities!!.dialogOK(requireContext(), "", "Please select end date and time.", getContext()!!.getString(R.string.ok), false)
                    }
                }
                else{
                    // Built the same way as the end date, but stored as MainActivity.startDate,
                    // which the end-mode instance later parses for its minimum day.
                    startDate = "${selectDateBinding!!.calendarView.firstSelectedDate.time}"
                    if (startDate != "" && startTime != "") {
                        (requireContext() as MainActivity).startDate = (
                            Utilities.formatDateShow(
                                startDate
                            ) + " " + Utilities.formatTimeShow("$startTime:00")
                        )
                        Log.e(this.javaClass.name, "Start Date >>> "+startDate)
                        val bundle = Bundle()
                        val selectDate = SelectDate()
                        // The new instance switches into end mode because of this key, not its
                        // value.
                        bundle.putString("endStatus", "endStatus")
                        selectDate.arguments = bundle
                        // The new screen is added over this one without removing it. The end
                        // screen's two pops count on this screen still lying underneath.
                        addFragmentWithoutRemove(R.id.container_main, selectDate, "SelectDate")
                    } else {
                        utilities!!.dialogOK(requireContext(), "", "Please select start date and time.", getContext()!!.getString(R.string.ok), false)
                    }
                }

            }

        }
    }

    fun openTimePicker() {
        val c = Calendar.getInstance()
        mHour = c.get(Calendar.HOUR_OF_DAY)
        mMinute = c.get(Calendar.MINUTE)
        // The dialog opens at the current clock time, not at a time picked earlier. The final true
        // selects the 24-hour view, so hourOfDay runs from 0 to 23.
        val timePickerDialog = TimePickerDialog(
            requireContext(), R.style.DialogTheme,
            TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                selectDateBinding!!.tvTime.text = Utilities.formatTimeShow("$hourOfDay:$minute:00")
                // The picked time replaces only the current mode's string, which the continue
                // button later reads.
                if(endStatus)
                {endTime = "$hourOfDay:$minute"
                }else{
                    startTime = "$hourOfDay:$minute"
                }
            }, mHour, mMinute, true
        )
        timePickerDialog.show()

    }

}
