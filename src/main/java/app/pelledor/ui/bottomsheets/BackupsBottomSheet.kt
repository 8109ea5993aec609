package app.pelledor.ui.bottomsheets

import app.pelledor.lambdas.CallbackLambda
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import app.pelledor.adapter.BackupListAdapter
import app.pelledor.viewmodels.MainViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import app.base.BaseBottomSheetFragment as g_2
import app.ui.sheets.SheetStateCallback
import app.ui.sheets.backupStateLauncher
import app.ui.sheets.backupsFlowLauncher
import app.ui.sheets.HistoricalFile
import kotlinx.coroutines.launch
import pro.pelledor.R
import pro.pelledor.databinding.BottomSheetBackupsBinding
import utils.setHeight

@AndroidEntryPoint
class BackupsBottomSheet : g_2() {
	lateinit var binding: BottomSheetBackupsBinding
	val viewModel by lazy { MainViewModel.of(this) }
	private var themeResId = R.style.BottomSheet_Purple_View
	private var themeWrapper: ContextThemeWrapper? = null
	private var behavior: BottomSheetBehavior<*>? = null
	private var adapter: BackupListAdapter<HistoricalFile>? = null
	private val bottomSheetCallback = SheetStateCallback(this)
	/**
	 * This is a field initializer because result launchers may only be registered before the
	 * fragment is created. It asks the user to grant Drive access; the list then loads again.
	 */
	val filePickerLauncher = registerForActivityResult(
		ActivityResultContracts.StartActivityForResult()
	) { adapter?.retry() }

	override fun onAttach(context: Context) {
		super.onAttach(context)
		
		val prefs = context.getSharedPreferences("data", Context.MODE_PRIVATE)
		// A missing key reads as 2 (purple), and any value outside 1..6 also ends up purple.
		val darkModeSetting = prefs.getInt("app_theme_color", 2)
		
		// Determine theme resource based on the selected theme color
		themeResId = when (darkModeSetting) {
			1 -> R.style.BottomSheet_Pink_View
			2 -> R.style.BottomSheet_Purple_View
			3 -> R.style.BottomSheet_Blue_View
			4 -> R.style.BottomSheet_Green_View
			5 -> R.style.BottomSheet_Yellow_View
			6 -> R.style.BottomSheet_Orange_View
			else -> R.style.BottomSheet_Purple_View
		}
		
		// Create a themed context for this sheet
		themeWrapper = ContextThemeWrapper(context, themeResId)
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Ensure the sheet uses the selected theme
		f0(themeResId)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = BottomSheetBackupsBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun getContext(): Context? {
		// Return themeWrapper when available, otherwise use default
		return when {
			themeWrapper != null -> themeWrapper
			else -> super.getContext()
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Clean up themeWrapper when view is destroyed
		themeWrapper = null
	}

	override fun onResume() {
		super.onResume()
		if (behavior == null) {
			// The sheet is stretched to full screen but peeks at half. For example, a 2400 px
			// screen gives a 1200 px peek and a 1200 px load-state frame, so the spinner or retry
			// view fills the collapsed area exactly.
			val view = W().parent as View
			val bottomSheetBehavior = BottomSheetBehavior.from(view)
			// Let the sheet take the full screen height
			val screenHeight = resources.displayMetrics.heightPixels
			W().setHeight(screenHeight)
			val halfScreenHeight = screenHeight / 2
			bottomSheetBehavior.apply {
				isFitToContents = true
				// This must stay false or the half-height collapsed state would be skipped.
				skipCollapsed = false
				// Peek at half screen height
				peekHeight = halfScreenHeight
				// Start in collapsed state (half screen)
				state = BottomSheetBehavior.STATE_COLLAPSED
			}
			// Set the frame height to maintain half screen
			binding.frameLoadState.setHeight(halfScreenHeight)
			behavior = bottomSheetBehavior
		}
		
		// Add callback to handle state changes
		behavior?.addBottomSheetCallback(bottomSheetCallback)
	}
	
	override fun onPause() {
		super.onPause()
		
		// Remove the state callback
		behavior?.removeBottomSheetCallback(bottomSheetCallback)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// A tapped row asks to restore that backup.
		val backupAdapter = BackupListAdapter<HistoricalFile>(CallbackLambda(this, 10))
		adapter = backupAdapter
		
		binding.apply {
			// Retry loading when the retry text is clicked
			txtRetry.setOnClickListener { backupAdapter.retry() }
			rvBackups.apply {
				adapter = backupAdapter
				setItemAnimator(DefaultItemAnimator())
			}
		}
		// The Drive files are paged into the list, and the load state drives the progress, retry
		// and empty views.
		viewLifecycleOwner.lifecycleScope.launch { backupsFlowLauncher(backupAdapter, this@BackupsBottomSheet) }
		viewLifecycleOwner.lifecycleScope.launch { backupStateLauncher(backupAdapter, this@BackupsBottomSheet) }
	}

	companion object {
		// Read by ActionClickListener's retry case, as R8 left it.
		const val NO_FLAGS = 0
	}
}
