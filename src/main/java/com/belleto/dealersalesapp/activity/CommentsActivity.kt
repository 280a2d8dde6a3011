/*
 * Shows the logged-in user's complaints for a from/to date range, loads them from the server
 * through Retrofit and RxJava, and opens a dialog to add a new complaint. onCreate reads the user,
 * sets the default range, loads the list and wires the controls. Swipe-to-refresh, retry, picking
 * a to date and a save reported by the shared view model each call getRequestListAPICall with the
 * current startDateApi and endDateApi. Picking a from date clears the to field and rebuilds the
 * to-date picker so that days before the new start are disabled.
 */
package com.belleto.dealersalesapp.activity

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.belleto.dealersalesapp.APICalling.ClientInstance
import com.belleto.dealersalesapp.APICalling.GetDataService
import com.belleto.dealersalesapp.Adapter.ComplainListAdapter
import com.belleto.dealersalesapp.Fragment.ComplainAddingDialogFragment
import com.belleto.dealersalesapp.Model.UserInfo
import com.belleto.dealersalesapp.Model.complain_model.complai_list_model.ComplainListResponseDataClass
import com.belleto.dealersalesapp.Model.complain_model.complai_list_model.ComplainListResponseDataClassItem
import com.belleto.dealersalesapp.UtilityHelper.Common
import com.belleto.dealersalesapp.UtilityHelper.DateFormatter
import com.belleto.dealersalesapp.UtilityHelper.GetCalculatedDate
import com.belleto.dealersalesapp.UtilityHelper.clickWithDebounce
import com.belleto.dealersalesapp.UtilityHelper.extendedFabBtnAnim
import com.belleto.dealersalesapp.databinding.ActivityCommentsBinding
import com.belleto.dealersalesapp.viewmodels.ComplainViewModel
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.shashank.sony.fancytoastlib.FancyToast
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class CommentsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCommentsBinding
    private lateinit var complainListAdapter: ComplainListAdapter
    private val viewModel by viewModels<ComplainViewModel>()
    private lateinit var loadingDialog: Dialog
    /**
     * Range sent to the server, as text in dateFormat. These lateinit fields are first assigned in
     * initUi before any list call reads them; they are later changed by the pickers and by
     * refresh.
     */
    lateinit var startDateApi: String
    lateinit var endDateApi: String
    private lateinit var userInfo: UserInfo
    private val dateFormat = "MMM d, yyyy"


    private val mutableListOfComplainDetails: MutableList<ComplainListResponseDataClassItem> = mutableListOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Loaded before initUi because the add dialog and every list call use this user's
        // loginUserName.
        userInfo = Common.GetUserObject(this)
        Log.d("TAG1", "onCreate: ${userInfo.loginUserName}")
        initToolbar()
        initUi()
        initItemRecyclerView()
        // Only registers the swipe listener; the first load happens in initUi.
        onRefresh()

    }

    private fun initToolbar() {
        binding.toolbarAddComplainList.setNavigationOnClickListener {
            onBackPressed()
            finish()

        }
    }

    private fun initUi() {
        loadingDialog = Dialog(this)
        loadingDialog = Common.Loading_Animation(this, loadingDialog, "অনুগ্রহ করে অপেক্ষা করুন")

        // A value of 1 reloads the current range, so a complaint saved in the dialog appears
        // without a manual refresh. LiveData delivers only once the activity is started, which is
        // after initUi has set both range fields.
        viewModel.isComplainSavedSuccessfully.observe(this) { isSavedSuccess ->
            if (isSavedSuccess == 1) {
                getRequestListAPICall(startDateApi, endDateApi)
                complainListAdapter.notifyDataSetChanged()
            }
        }
        // The from field starts at offset -1 and the to field at offset 0 of GetCalculatedDate,
        // both formatted with dateFormat.
        binding.tieFromDateComplainListFilte.setText(
            GetCalculatedDate.getCalculatedDate(dateFormat, -1).toString()
        )
        startDateApi = binding.tieFromDateComplainListFilte.text.toString()

        binding.tieToDateComplainListFilte.setText(
            GetCalculatedDate.getCalculatedDate(dateFormat, 0).toString()
        )

        endDateApi = binding.tieToDateComplainListFilte.text.toString()
        val tieToDate = binding.tieToDateComplainListFilte
        // The from picker is set up first; the to picker is then built with the default start as
        // its lower bound.
        datePickerWithNoRange(tieToDate)
        datePickerWithDisableDateFromPointForwardAutoComplete(startDateApi)

        getRequestListAPICall(startDateApi, endDateApi)




        binding.btnRetryComplainList.clickWithDebounce {
            getRequestListAPICall(startDateApi, endDateApi)
        }

        binding.btnAddComplain.clickWithDebounce {

            // The dialog gets this activity's view model, so its save result reaches the observer
            // above.
            val complainDialog = ComplainAddingDialogFragment(viewModel,userInfo)
            complainDialog.show(supportFragmentManager, "SaveComplainDialogFragment")
        }

    }


    private fun initItemRecyclerView() {

        complainListAdapter = ComplainListAdapter()
        binding.rvComplainList.apply {
            setHasFixedSize(true)
            layoutManager= LinearLayoutManager(this@CommentsActivity)
            adapter = complainListAdapter
            extendedFabBtnAnim(binding.btnAddComplain)

        }
    }

    private fun onRefresh() {
        binding.swipeToRefreshRvComplainList.setOnRefreshListener {
            // The fields are read again so the reload matches what the user sees, even after a
            // from date pick left endDateApi unchanged.
            startDateApi = binding.tieFromDateComplainListFilte.text.toString()
            endDateApi = binding.tieToDateComplainListFilte.text.toString()
            getRequestListAPICall(startDateApi, endDateApi)
        }
    }


    /**
     * Shows the loading dialog and then builds the service on each call. The request runs on the
     * IO scheduler and its results come back on the main thread. The try/catch only catches
     * exceptions thrown while the request is set up; failures of the request itself arrive in
     * onError.
     */
    fun getRequestListAPICall(startDate: String, endDate: String) {
        try {

            loadingDialog.show()
            val userId = userInfo.loginUserName
            val service: GetDataService = ClientInstance
                .getRetrofitInstance_Server_2()
                .create(GetDataService::class.java)

            // The API expects "Sep" rather than "Sept" for September
            val startDateSepTModified = startDate.replace("Sept", "Sep")
            val endDateSepTModified = endDate.replace("Sept", "Sep")

            service.ComplainList(
                userId,
                startDateSepTModified,
                endDateSepTModified
            ).toObservable()

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ComplainListResponseDataClass> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(requesList: ComplainListResponseDataClass) {
                        // Every result path stops the swipe spinner and closes the loading dialog,
                        // so neither stays on screen.
                        binding.swipeToRefreshRvComplainList.isRefreshing = false
                        loadingDialog.dismiss()


                        // An empty response hides the list and shows the no-data layout without
                        // the connection message.
                        if (requesList.size > 0) {
                            // A fresh copy is passed on each response rather than the response
                            // object itself.
                            complainListAdapter.submitList(requesList.toMutableList())
                            showOrHideRecyclerView(true)
                            showOrHideNoDataLayout(false, false)

                        } else {
                            showOrHideRecyclerView(false)
                            showOrHideNoDataLayout(true, false)

                        }
                    }

                    override fun onError(e: Throwable) {
                        loadingDialog.dismiss()
                        binding.swipeToRefreshRvComplainList.isRefreshing = false
                        Log.d("Helper", "onError: $e")
                        showOrHideRecyclerView(false)
                        // On failure both flags are true, so the no-data layout also shows the
                        // connection message.
                        showOrHideNoDataLayout(true, true)
                        FancyToast.makeText(
                            this@CommentsActivity,
                            "Loading Failed.",
                            FancyToast.LENGTH_LONG,
                            FancyToast.ERROR,
                            false
                        ).show()
                    }

                    override fun onComplete() {
                        // Runs after the single response has been handled and forces a full redraw
                        // of the adapter.
                        complainListAdapter.notifyDataSetChanged()
                    }

                })

        } catch (ex: Exception) {
            Log.d("Complain", "getRequestListAPICall: $ex")
        }
    }


    /**
     * showOrHide controls the no-data layout and isInternetCheck controls the connection message
     * inside it; the two are set independently.
     */
    private fun showOrHideNoDataLayout(showOrHide: Boolean, isInternetCheck: Boolean) {
        binding.layoutNoDataComplainList.visibility = if (showOrHide) View.VISIBLE else View.GONE
        binding.tvInternetCheckComplainList.visibility =
            if (isInternetCheck) View.VISIBLE else View.GONE
    }

    private fun showOrHideRecyclerView(showOrHide: Boolean) {
        binding.rvComplainList.visibility = if (showOrHide) View.VISIBLE else View.GONE
    }



    /**
     * Builds the to-date picker, limited by the given start date. previousDateToDisable must be
     * non-null, because the !! throws otherwise. Its format is detected first and the date is
     * converted into dateFormat, so that text taken from a picker header and the default text are
     * parsed the same way.
     */
    fun datePickerWithDisableDateFromPointForwardAutoComplete(previousDateToDisable: String?) {
        val tieToDate = binding.tieToDateComplainListFilte

        // Field is only filled through the date picker
        tieToDate.showSoftInputOnFocus = false
        tieToDate.inputType = InputType.TYPE_NULL
        tieToDate.isFocusable = false

        val formatDate = Common.identifyDateFormat(previousDateToDisable!!)
        val formattedDateFormat =
            DateFormatter.FormatDate.formatDateFromString(
                formatDate,
                dateFormat,
                previousDateToDisable
            )


        val materialDatePickerBuilder = MaterialDatePicker.Builder.datePicker()
        materialDatePickerBuilder.setTitleText("Select a date")

        val formatting = SimpleDateFormat(dateFormat)
        // Parsing in UTC gives the UTC midnight milliseconds that MaterialDatePicker uses, so the
        // preselection and the bound fall on the intended days.
        formatting.timeZone = TimeZone.getTimeZone("UTC")

        val date: Date? = formattedDateFormat?.let { formatting.parse(it) }
        val customDateInMilSeconds: Long? = date?.time


        // When parsing fails, today is preselected and every day can be chosen.
        if (customDateInMilSeconds != null) {
            // Preselect the day after the start date (one day in milliseconds)
            materialDatePickerBuilder.setSelection(customDateInMilSeconds + 86400000)

            // DateValidatorPointForward allows the start day itself and every later day; earlier
            // days are greyed out.
            val dateValidator = DateValidatorPointForward.from(customDateInMilSeconds)
            val constraintsBuilder = CalendarConstraints.Builder()
            constraintsBuilder.setValidator(dateValidator)
            materialDatePickerBuilder.setCalendarConstraints(constraintsBuilder.build())

        } else {
            materialDatePickerBuilder.setSelection(MaterialDatePicker.todayInUtcMilliseconds())
        }


        val materialDatePicker = materialDatePickerBuilder.build()
        tieToDate.clickWithDebounce {
            materialDatePicker.show(supportFragmentManager, "DATE_PICKER")
            // The picker is kept between clicks, so the listener of an earlier click goes first.
            materialDatePicker.clearOnPositiveButtonClickListeners()
            materialDatePicker.addOnPositiveButtonClickListener {
                // The header text becomes both the shown value and the end date sent to the
                // server.
                val dateTime = materialDatePicker.headerText
                tieToDate.setText(dateTime)
                endDateApi = dateTime

                if (previousDateToDisable != null) getRequestListAPICall(startDateApi, endDateApi)
            }
        }

    }


    /**
     * Builds the from-date picker; appCompatEditText is the to field, which is cleared when a new
     * start is picked. This picker has no limit and opens on today.
     */
    private fun datePickerWithNoRange(appCompatEditText: AppCompatAutoCompleteTextView) {
        val tieFromDate = binding.tieFromDateComplainListFilte

        // Field is only filled through the date picker
        tieFromDate.showSoftInputOnFocus = false
        tieFromDate.inputType = InputType.TYPE_NULL
        tieFromDate.isFocusable = false

        val materialDatePickerBuilder = MaterialDatePicker.Builder.datePicker()
        materialDatePickerBuilder.setTitleText("Select a date")
        materialDatePickerBuilder.setSelection(MaterialDatePicker.todayInUtcMilliseconds())

        val materialDatePicker = materialDatePickerBuilder.build()
        tieFromDate.clickWithDebounce {
            materialDatePicker.show(supportFragmentManager, "DATE_PICKER")
            // The picker is kept between clicks, so the listener of an earlier click goes first.
            materialDatePicker.clearOnPositiveButtonClickListeners()
            materialDatePicker.addOnPositiveButtonClickListener {
                if (appCompatEditText.text.toString() != "") appCompatEditText.text?.clear()
                val dateTime = materialDatePicker.headerText
                tieFromDate.setText(dateTime)
                // Picking a start does not reload the list. The to picker is rebuilt around the
                // new start, and a reload happens on the next to pick, retry or refresh.
                startDateApi = dateTime
                datePickerWithDisableDateFromPointForwardAutoComplete(startDateApi)
            }
        }

    }

    /**
     * After the default back handling, Common.ReturnActivity is called with the "Act_Main" label.
     * The toolbar's navigation button also comes through here before calling finish.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        val PreviousActvity = "Act_Main"
        Common.ReturnActivity(this, PreviousActvity)

    }



}
