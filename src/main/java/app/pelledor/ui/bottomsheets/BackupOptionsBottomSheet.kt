package app.pelledor.ui.bottomsheets

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.pelledor.App
import app.pelledor.viewmodels.MainViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import app.base.BaseBottomSheetFragment as g_2
import app.ui.sheets.BackupOptionsBottomSheetArgs
import app.ui.sheets.BackupOptionsClickListener
import pro.pelledor.R
import pro.pelledor.databinding.BottomSheetBackupOptionsBinding

@AndroidEntryPoint
class BackupOptionsBottomSheet : g_2() {
	val args: BackupOptionsBottomSheetArgs by navArgs()
	private lateinit var binding: BottomSheetBackupOptionsBinding
	private val viewModel by lazy { MainViewModel.of(this) }
	private var themeResId = R.style.BottomSheet_Purple_View
	private var themeWrapper: ContextThemeWrapper? = null
	private var behavior: BottomSheetBehavior<*>? = null

	/**
	 * Runs before onCreate, so themeResId is already resolved when onCreate passes it on.
	 */
	override fun onAttach(context: Context) {
		super.onAttach(context)
		
		// Get theme from SharedPreferences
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
		binding = BottomSheetBackupOptionsBinding.inflate(inflater, container, false)
		return binding.root
	}
	
	/**
	 * From onAttach until onDestroyView every caller of getContext receives the themed wrapper;
	 * outside that window it gets the fragment's own context.
	 */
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
		// The behaviour is set up only once, so a later resume doesn't force the sheet back to
		// expanded.
		if (behavior == null) {
			val view = W().parent as View
			val bottomSheetBehavior = BottomSheetBehavior.from(view).apply {
				isFitToContents = true
				skipCollapsed = true
				// Always show as expanded, not half expanded
				state = BottomSheetBehavior.STATE_EXPANDED
			}
			behavior = bottomSheetBehavior
		}
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding.apply {
			// Set title based on whether it's restore or backup
			txtTitle.setText(if (args.isRestore) R.string.restore_from else R.string.backup_to)
			
			// Google Drive option: the account screen backs up to or restores from Drive, in the
			// direction the user picked here.
			txtGoogleDrive.setOnClickListener(BackupOptionsClickListener(this@BackupOptionsBottomSheet, 0))
			
			// Local file option: the account screen lets the user pick the file.
			txtLocal.setOnClickListener(BackupOptionsClickListener(this@BackupOptionsBottomSheet, 1))
		}
	}

	/** The shared view model, as the options' click listener reaches it. */
	fun i0(): MainViewModel = viewModel
}
