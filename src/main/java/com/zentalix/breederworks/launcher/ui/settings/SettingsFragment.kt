/*
 * Lets the user pick an app theme from a spinner and switch developer mode on or off, reading and
 * writing both settings through SharedPreferencesManager. onCreateView inflates the view binding,
 * onViewCreated wires the two controls to it, and onDestroyView drops it, so the binding can only
 * be used between those calls. A theme change is stored first, then applied to the hosting
 * activity, which is recreated so the new theme takes effect.
 */
package com.zentalix.breederworks.launcher.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.zentalix.breederworks.launcher.databinding.FragmentSettingsBinding
import com.zentalix.breederworks.sharedauth.SharedPreferencesManager
import com.zentalix.breederworks.sharedauth.ThemeManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    private var _binding: FragmentSettingsBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, because
     * _binding is null outside the view's lifetime.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupThemeSelector()
        setupDeveloperMode()
    }

    private fun setupThemeSelector() {
        val availableThemes = SharedPreferencesManager.getAvailableThemes()
        val themeNames = availableThemes.map { it.name }

        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            themeNames
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.themeSpinner.adapter = adapter

        // Set current selection
        val currentTheme = SharedPreferencesManager.getTheme(requireContext())
        // This is -1 when the stored id matches no available theme, and then the spinner keeps its
        // default first position.
        val currentIndex = availableThemes.indexOfFirst { it.id == currentTheme }
        if (currentIndex >= 0) {
            binding.themeSpinner.setSelection(currentIndex)
        }

        // Handle selection changes - only if user actually selected something
        var isInitialSelection = true
        // The Spinner reports one selection on its own once the adapter and selection are laid
        // out. The captured isInitialSelection flag swallows that first callback, so opening the
        // screen does not save or recreate anything.
        binding.themeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Skip the initial automatic selection when spinner loads
                if (isInitialSelection) {
                    isInitialSelection = false
                    return
                }

                // The position indexes availableThemes directly because the adapter was built from
                // the same list in the same order.
                val selectedTheme = availableThemes[position]
                // The stored theme is read again here instead of reusing currentTheme, so the
                // comparison uses the latest saved value.
                val currentThemeNow = SharedPreferencesManager.getTheme(requireContext())

                // Only save and restart if theme actually changed
                if (selectedTheme.id != currentThemeNow) {
                    SharedPreferencesManager.setTheme(requireContext(), selectedTheme.id)
                    // Apply theme to Activity and recreate it
                    ThemeManager.applyTheme(requireActivity())
                    // Recreating the activity also rebuilds this fragment, so setupThemeSelector
                    // runs again and selects the newly saved theme.
                    requireActivity().recreate()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setupDeveloperMode() {
        // Developer Mode toggle
        val devModeEnabled = SharedPreferencesManager.isDeveloperModeEnabled(requireContext())
        binding.developerModeSwitch.isChecked = devModeEnabled

        // The listener is attached after isChecked is set, so restoring the saved state does not
        // write it back or show a toast.
        binding.developerModeSwitch.setOnCheckedChangeListener { _, isChecked ->
            SharedPreferencesManager.setDeveloperMode(requireContext(), isChecked)
            val message = if (isChecked) "Developer mode enabled" else "Developer mode disabled"
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here to stop it from
        // holding onto destroyed views.
        _binding = null
    }
}
