package app.pelledor.ui.bottomsheets

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import app.pelledor.App
import app.pelledor.adapter.BackupListAdapter
import app.pelledor.adapter.HeaderAdapter
import app.pelledor.models.BackupItem
import app.pelledor.models.SyncMode
import app.pelledor.util.withMainContext
import app.pelledor.viewmodels.MainViewModel
import app.pelledor.viewmodels.UiState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import i7.g_2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import pro.pelledor.R
import pro.pelledor.databinding.BottomSheetBackupsBinding
import util.setHeight

@AndroidEntryPoint
class BackupsBottomSheet : g_2() {
	private lateinit var binding: BottomSheetBackupsBinding
	private val viewModel by viewModels<MainViewModel>({ requireActivity() })
	private var themeResId = R.style.BottomSheet_Purple_View
	private var themeWrapper: ContextThemeWrapper? = null
	private var behavior: BottomSheetBehavior<*>? = null
	private var adapter: BackupListAdapter? = null
	private val bottomSheetCallback = SheetStateCallback(this)
	/**
	 * This is a field initializer because result launchers may only be registered before the
	 * fragment is created.
	 */
	private val filePickerLauncher = registerForActivityResult(
		ActivityResultContracts.OpenDocument()
	) { uri ->
			if (uri != null) {
				App.Companion.isCeil = true
				viewModel.restoreExternal(requireActivity(), uri) {
					// After restore completes, refresh the backups list
					adapter?.setItems(emptyList())
					viewModel.getBackups()
				}
			}
	}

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
		// Initialize adapter
		val backupAdapter = BackupListAdapter(::handleBackupAction)
		adapter = backupAdapter
		
		binding.apply {
			// Retry loading when the retry text is clicked
			txtRetry.setOnClickListener { backupAdapter.retry() }
			
			// Header followed by the backups list
			val config = ConcatAdapter.Config.Builder()
				.setIsolateViewTypes(true)
				.setStableIdMode(ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS)
				.build()
			
			val headerAdapter = HeaderAdapter(getString(R.string.backups))
			rvBackups.apply {
				adapter = ConcatAdapter(
					config,
					headerAdapter,
					this@BackupsBottomSheet.adapter!!
				)
				setItemAnimator(DefaultItemAnimator())
			}
			
			// Set up load state handling
			viewLifecycleOwner.lifecycleScope.launch {
				// Only the refresh state drives the loading, error and list views.
				backupAdapter.loadStateFlow.collect { loadState ->
					when (val state = loadState.refresh) {
						is LoadState.Loading -> {
							// Show loading state with CircularProgressIndicator
							frameLoadState.visibility = View.VISIBLE
							progressIndicator.visibility = View.VISIBLE
							llRetry.visibility = View.GONE
							rvBackups.visibility = View.GONE
						}
						
						is LoadState.NotLoading -> {
							frameLoadState.visibility = View.GONE
							rvBackups.visibility = View.VISIBLE
						}
						
						is LoadState.Error -> {
							// Show error state
							frameLoadState.visibility = View.VISIBLE
							progressIndicator.visibility = View.GONE
							llRetry.visibility = View.VISIBLE
							rvBackups.visibility = View.GONE
							
							// Update for error state
							txtError.text = getString(R.string.error_oopps)
							state.error.printStackTrace()
						}
					}
				}
			}
			
			// Collect backup items from flow and submit to adapter
			viewLifecycleOwner.lifecycleScope.launch {
				// Both collectors toggle the same views, so whichever emits last decides what is
				// visible. collectLatest drops handling of a state once a newer one arrives.
				viewModel.backupPagingFlow
					.collectLatest { state ->
						when (state) {
						is UiState.Failed -> {
							frameLoadState.visibility = View.VISIBLE
							progressIndicator.visibility = View.GONE
							llRetry.visibility = View.VISIBLE
							rvBackups.visibility = View.GONE
							
							// Update for error state
							txtError.text = getString(R.string.error_oopps)
							state.error.printStackTrace()
						}
						
						is UiState.Success -> {
							frameLoadState.visibility = View.GONE
							rvBackups.visibility = View.VISIBLE
							// Submit items to our flat list adapter
							adapter?.setItems(state.data ?: emptyList())
						}
						
						// Handle initial state - do nothing to show current content
						else -> { }
					}
				}
			}
		}
	}

	private fun handleBackupAction(action: BackupAction) {
		when (action) {
			is BackupAction.Restore -> {
				val item = action.item
				// Mode is stored as an enum name string, and a value matching no branch restores
				// nothing.
				when (item.mode) {
					SyncMode.GOOGLE_DRIVE.name -> {
						withMainContext {
							viewModel.restoreGoogleDrive(
								fileId = item.storageId,
								context = requireActivity()
							)
						}
					}
					SyncMode.OFFLINE.name, SyncMode.DEVICE.name -> {
						// Check if it's an external document URI
						if (item.storageId.startsWith("content://")) {
							// External document restore
							try {
								// Only an exception thrown by this call opens the picker so the
								// user can choose the file again.
								viewModel.restoreExternal(requireActivity(), item.storageId) { }
							} catch (e: Exception) {
								// If URI restore fails, show file picker
								filePickerLauncher.launch(arrayOf("application/octet-stream", "*/*"))
							}
						} else {
							// Regular local file restore
							withMainContext {
								viewModel.restoreLocal(
									context = requireActivity(),
									path = item.storageId
								)
							}
						}
					}
				}
			}
			
			is BackupAction.Remove -> {
				val item = action.item
				when (item.mode) {
					SyncMode.GOOGLE_DRIVE.name -> {
						withMainContext {
							viewModel.deleteGoogleDriveBackup(item.storageId)
						}
					}
					SyncMode.OFFLINE.name, SyncMode.DEVICE.name -> {
						// Delete local backup file
						withMainContext {
							viewModel.deleteLocalBackup(item.storageId)
						}
					}
				}
				// Remove from list
				adapter?.removeItem(item)
			}
		}
	}

	/**
	 * Passed from each backup row back to this sheet through handleBackupAction.
	 */
	sealed class BackupAction {
		data class Restore(val item: BackupItem) : BackupAction()
		data class Remove(val item: BackupItem) : BackupAction()
	}
}
