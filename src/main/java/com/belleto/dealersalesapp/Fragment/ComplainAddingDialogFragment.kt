/*
 * Collects a complaint from a dealer in a popup that cannot be cancelled, asks for confirmation,
 * then posts the complaint with the dealer's code and today's date. onViewCreated wires the views:
 * a text watcher keeps the warning label in step with the input, the save button checks the text
 * and opens a confirmation, and its OK button calls saveComplain. saveComplain shows the loading
 * dialog and runs the request on an IO thread. The result is handled on the main thread, which
 * shows a toast, reports the outcome to the view model and closes the popup.
 */
package com.belleto.dealersalesapp.Fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.belleto.dealersalesapp.APICalling.ClientInstance
import com.belleto.dealersalesapp.APICalling.GetDataService
import com.belleto.dealersalesapp.Model.UserInfo
import com.belleto.dealersalesapp.Model.complain_model.AddComplainDataClass
import com.belleto.dealersalesapp.Model.complain_model.AddComplainResponseDataClass
import com.belleto.dealersalesapp.R
import com.belleto.dealersalesapp.UtilityHelper.Common
import com.belleto.dealersalesapp.UtilityHelper.clickWithDebounce
import com.belleto.dealersalesapp.databinding.ComplainAddingPopupDialogLayoutBinding
import com.belleto.dealersalesapp.viewmodels.ComplainViewModel
import com.shashank.sony.fancytoastlib.FancyToast
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Receives the shared view model and the user shown in the header. The save result goes back
 * through assignIsSuccessful: 1 on success and 0 on failure. The dialog dismisses itself either
 * way. The defaults give the no-argument constructor through which the system rebuilds a shown
 * dialog after rotation or process restore; such a dialog has neither and closes itself.
 */
class ComplainAddingDialogFragment(private val viewModel: ComplainViewModel = ComplainViewModel(), private val userInfo: UserInfo = UserInfo()) : DialogFragment() {
    private lateinit var loadingDialog: Dialog
    /**
     * Both the text watcher and the save click show this message, so the warning reads the same
     * either way.
     */
    private val errorMessage : String = "Write some complain."
    private var _binding: ComplainAddingPopupDialogLayoutBinding? = null
    /**
     * Non-null only from onCreateView until onDestroy clears _binding; reading it outside that
     * span throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ComplainAddingPopupDialogLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it runs in onCreate
        // rather than in the view callbacks.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Dialog_NoActionBar_MinWidth)
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = Dialog(requireContext());
        // The first Dialog is passed in and the returned one replaces it; the !! throws if the
        // helper returns null. This dialog covers the wait while the save request runs.
        loadingDialog =
            Common.Loading_Animation(
                requireActivity(),
                loadingDialog,
                "অনুগ্রহ করে অপেক্ষা করুন")!!
        // Back presses and outside taps no longer close the popup, so the close image and the save
        // outcome are the only ways out.
        setCancelable(false)

        // Request focus and show the keyboard after a 200 ms delay
        view.postDelayed({
            binding.tvComplainWritingDialog.requestFocus()
            showKeyboard(binding.tvComplainWritingDialog)
        }, 200)

        binding.tvComplainWritingDialog.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only the label text changes here; the save click is what makes the label
                // visible. For input of three spaces, trim gives length 0 and the warning text is
                // set.
                if (s.toString().trim().length == 0) {
                    binding.tvComplainDialogWarning.text = errorMessage
                }else{
                    binding.tvComplainDialogWarning.text=""
                }
            }
        })
        binding.tvDealerNameComplainPopUp.text = userInfo.agentName
        binding.tvDealerCodeComplainPopUp.text = userInfo.loginUserName
        // The text is read once, when save is pressed, so the confirmation sends exactly what was
        // typed at that moment.
        binding.btnComplainSave.clickWithDebounce {
            val txtComplain =  binding.tvComplainWritingDialog.text.toString()
            // Empty or whitespace-only text is rejected here, as the text watcher warns.
            if (txtComplain.isBlank()){
                binding.tvComplainDialogWarning.visibility = View.VISIBLE
                binding.tvComplainDialogWarning.text = errorMessage
            }else {
                AlertDialog.Builder(requireContext(), R.style.MyThemeOverlayAproval)
                    .setTitle("Submit your Complain.")
                    .setMessage("Are you sure you want to submit your Complain..!!")
                    .setNegativeButton("Cancel") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setPositiveButton("OK") { dialog, _ ->
                        saveComplain(txtComplain)
                        // saveComplain only starts the request, so the confirmation closes at once
                        // while the loading dialog covers the wait.
                        dialog.dismiss()
                    }
                    .create()
                    .show()
            }
        }
        closeButtonDialog()
    }

    fun saveComplain(complainText: String) {
        try {
            loadingDialog.show()
            val service = ClientInstance.getRetrofitInstance_Server_2().create(
                GetDataService::class.java
            )
            val currentDate = Common.GetCurrentDate("yyyy-MM-dd")
            // agentCode takes the login user name, the same value shown as the dealer code in the
            // header.
            val addComplainDataClass =
                AddComplainDataClass(
                    agentCode = userInfo.loginUserName,
                    comments = complainText,
                    createDate = currentDate
                )
            // The call runs on an IO thread and every callback comes back on the main thread,
            // where touching views, toasts and the view model is allowed.
            service.AddComplain(addComplainDataClass).toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    Observer<AddComplainResponseDataClass?> {
                    override fun onSubscribe(d: Disposable) {}
                    // The response body is not read; this only hides the loader, and success is
                    // reported afterwards by onComplete.
                    override fun onNext(responseBack: AddComplainResponseDataClass) {
                        loadingDialog.dismiss()
                    }

                    // Network and server failures arrive here, not in the catch below.
                    override fun onError(e: Throwable) {
                        loadingDialog.dismiss()
                        FancyToast.makeText(
                            requireContext(),
                            "Complain Save Failed.",
                            FancyToast.LENGTH_LONG,
                            FancyToast.ERROR,
                            false
                        ).show()
                        viewModel.assignIsSuccessful(0)
                        dismiss()
                    }

                    // Runs after the response has been emitted, so onNext has already hidden the
                    // loader.
                    override fun onComplete() {
                        FancyToast.makeText(
                            requireContext(),
                            "Complain Save Successful.",
                            FancyToast.LENGTH_LONG,
                            FancyToast.SUCCESS,
                            false
                        ).show()
                        viewModel.assignIsSuccessful(1)
                        dismiss()
                    }
                })
        } catch (ex: Exception) {
            // Only exceptions thrown while building the request or subscribing reach here; they
            // are logged and nothing is reported to the view model.
            Log.d("ComplainSave", "saveComplain: $ex")
        }
    }

    /**
     * With the popup not cancelable, this close image is the only way for the user to leave
     * without saving.
     */
    private fun closeButtonDialog() {
        binding.imgCloseComplainPopup.clickWithDebounce {
            dismiss()
        }
    }

    // Helper function to show keyboard
    private fun showKeyboard(view: View) {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The field must already hold focus, which the delayed block requests just before this
        // call.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding reference when the fragment is destroyed.
        _binding = null
    }

}
