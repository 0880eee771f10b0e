package com.selronor.digitalcompass.presentation.fragment.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.viewModels
import app.binding.FragmentHomeBinding
import base.BaseFragment
import app.ads.ResultForwarder
import app.surahs.DrawerToggleClickListener
import app.surahs.HadithVerseResultHandler
import app.surahs.HomeMenuClickListener
import app.surahs.HomeUpdateHandler
import app.surahs.LocationPermissionRequester
import app.util.setOnClick
import com.google.android.gms.location.LocationServices
import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import observers.ObserverAdapter

/**
 * The home destination of the main screen's navigation: the verse and hadith of the day, the
 * device's city and country, and the drawer menu.
 */
@AndroidEntryPoint(BaseFragment::class)
class HomeFragment : Hilt_HomeFragment(0) {
    companion object {
        const val INITIAL_STATE = 0
        const val DEFAULT_VALUE = 0
    }

    // Hilt's view-model factory needs the saved-state extras this fragment version leaves out.
    override fun getDefaultViewModelProviderFactory() = withSavedStateExtras(super.getDefaultViewModelProviderFactory())

    lateinit var binding: FragmentHomeBinding
    val viewModel: HomeViewModel by viewModels()
    /** Loads the prayer times, whose schedule gives the Hijri date. */
    @JvmField val prayersViewModel: Lazy<PrayersViewModel> = viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.icMenu.setOnClick(DrawerToggleClickListener(binding, 0))
        binding.icCloseDrawer.setOnClick(DrawerToggleClickListener(binding, 1))
        binding.btnPremium.setOnClick(HomeUpdateHandler(this, 2))
        // Without location permission it is asked for; with it, location is asked to be turned on.
        LocationPermissionRequester(this, if (locationGranted()) 1 else 0).invoke()
        prayersViewModel.value.scheduleLiveData.observe(viewLifecycleOwner, ObserverAdapter(1, HomeUpdateHandler(this, 1)))
        binding.drawerItems.forEachIndexed { index, item -> item.setOnClick(HomeMenuClickListener(binding, this, index) as (View) -> Unit) }
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { viewModel.hadith.collect(HadithVerseResultHandler(this@HomeFragment, 0) as FlowCollector<Any?>) }
        scope.launch { viewModel.verse.collect(HadithVerseResultHandler(this@HomeFragment, 1) as FlowCollector<Any?>) }
        scope.launch { viewModel.city.collect { binding.cityText.text = it as String? } }
        scope.launch { viewModel.country.collect { binding.countryText.text = it as String? } }
    }

    private fun locationGranted() = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        .any { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }

    /**
     * Each time the screen comes back, the device's location is read again (when location is
     * allowed): it gives the city and country and loads the prayer times.
     */
    override fun onResume() {
        super.onResume()
        if (!locationGranted()) return
        val context = requireContext()
        LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation.addOnSuccessListener { location ->
            if (location != null) viewModel.loadAddress(context, location)
        }.addOnSuccessListener(ResultForwarder(4, HomeUpdateHandler(this, 0)))
    }
}
