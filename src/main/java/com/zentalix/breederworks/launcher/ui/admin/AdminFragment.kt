/*
 * The binding exists only between onCreateView and onDestroyView. In between, onViewCreated takes
 * AdminViewModel from the activity's ViewModelStore, observes its loading flag, data map and error
 * for the view's lifetime, and then asks it to load. Each data update replaces the list adapter
 * with one built from the map's entries.
 */
package com.zentalix.breederworks.launcher.ui.admin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.zentalix.breederworks.launcher.databinding.FragmentAdminBinding
import com.zentalix.breederworks.launcher.viewmodel.AdminViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the admin system settings, one "key: value" row each.
 */
@AndroidEntryPoint
class AdminFragment : Hilt_AdminFragment() {

    private var _binding: FragmentAdminBinding? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws because of the !! operator.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAdminBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The activity's view model, whose isAdmin decided that the admin button shows.
        val adminViewModel = ViewModelProvider(requireActivity())[AdminViewModel::class.java]

        // With viewLifecycleOwner, updates stop once the view is destroyed, so these callbacks
        // never see a null binding.
        adminViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        adminViewModel.adminData.observe(viewLifecycleOwner) { data ->
            val rows = data.orEmpty().map { (key, value) -> "$key: $value" }
            binding.list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, rows)
        }
        // A null message shows no toast.
        adminViewModel.error.observe(viewLifecycleOwner) { message ->
            if (message != null) {
                Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
            }
        }

        // This runs on every view creation, so returning to the fragment fetches the data again.
        adminViewModel.loadAdminData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old views be collected while the fragment object lives on.
        _binding = null
    }
}
