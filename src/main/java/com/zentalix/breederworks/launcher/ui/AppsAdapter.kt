/*
 * A RecyclerView ListAdapter that diffs submitted AppInfo lists by package name. Each bound row
 * shows the name, an icon and a status line, and passes taps to onAppClick with that row's
 * AppInfo. Installed apps show the package manager's icon and the launch label; other apps show
 * the bundled icon with the not-installed and install labels joined by a middle dot.
 */
package com.zentalix.breederworks.launcher.ui

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zentalix.breederworks.launcher.R
import com.zentalix.breederworks.launcher.data.model.AppInfo

/**
 * The apps grid: one item_app per app, whose status says whether a tap launches or installs it.
 */
class AppsAdapter(
    private val onAppClick: (AppInfo) -> Unit
) : ListAdapter<AppInfo, AppsAdapter.AppViewHolder>(AppDiffCallback) {

    class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val appIcon: ImageView = view.findViewById(R.id.appIcon)
        val appName: TextView = view.findViewById(R.id.appName)
        val appStatus: TextView = view.findViewById(R.id.appStatus)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder =
        AppViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_app, parent, false))

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val app = getItem(position)
        val context = holder.itemView.context
        holder.appName.text = app.name
        // isInstalled comes from the AppInfo; the adapter asks the package manager only for the
        // icon.
        if (app.isInstalled) {
            holder.appStatus.setText(R.string.launch_app)
            // An app marked installed may be gone by the time the row binds, so
            // NameNotFoundException falls back to the bundled icon.
            try {
                holder.appIcon.setImageDrawable(context.packageManager.getApplicationIcon(app.packageName))
            } catch (e: PackageManager.NameNotFoundException) {
                holder.appIcon.setImageResource(R.drawable.app_icon)
            }
        } else {
            holder.appStatus.text =
                "${context.getString(R.string.app_not_installed)} · ${context.getString(R.string.install_app)}"
            // Both branches set the icon because views are recycled, and a row that once showed an
            // installed app's icon would otherwise keep it.
            holder.appIcon.setImageResource(R.drawable.app_icon)
        }
        // The listener is set on every bind, so a recycled row calls back with its current app.
        holder.itemView.setOnClickListener { onAppClick(app) }
    }

    private object AppDiffCallback : DiffUtil.ItemCallback<AppInfo>() {
        /**
         * The same package name means the same row, so a change to name or isInstalled becomes an
         * update in place rather than a removal and an insertion.
         */
        override fun areItemsTheSame(oldItem: AppInfo, newItem: AppInfo) = oldItem.packageName == newItem.packageName

        /**
         * Data-class equality compares all five fields, so any change, such as isInstalled
         * flipping, rebinds the row.
         */
        override fun areContentsTheSame(oldItem: AppInfo, newItem: AppInfo) = oldItem == newItem
    }
}
