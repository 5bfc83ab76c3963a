/*
 * Shows batch progress entries as checkbox rows and reports taps and check changes to one optional
 * listener. The adapter copies each new list into its own items and redraws everything, while each
 * holder sets its label, check state and listeners from the bound model. A check change writes
 * back into that model before notifying the listener. Rows capture the callback when bound, so
 * setting it later reaches only rows bound afterwards.
 */
package app.batchprogress

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.shield.jtlih.R

class BatchProgressAdapter(@JvmField val compact: Boolean) : RecyclerView.Adapter<BatchProgressViewHolder>() {

    @JvmField
    var items = arrayListOf<BatchProgressModel>()

    @JvmField
    var callback: Callback? = null

    override fun getItemCount(): Int = items.size

    fun setItems(items: ArrayList<BatchProgressModel>) {
        // Clearing then adding copies the entries, so passing this adapter's own items list leaves
        // it empty.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchProgressViewHolder, position: Int) {
        holder.bind(items[position], callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchProgressViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_user_profile_batch_item, parent, false)
        return BatchProgressViewHolder(view, compact)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    interface Callback {
        fun onItemSelected(itemId: Int, batchCode: String, batchSize: Int, batchName: String)
        fun onStatusChanged(isComplete: Boolean, completedPointStr: String)
    }
}

class BatchProgressViewHolder(view: View, private val compact: Boolean) : RecyclerView.ViewHolder(view) {
    private val status: CheckBox = view.requireViewById(R.id.cb_status)

    fun bind(item: BatchProgressModel, callback: BatchProgressAdapter.Callback?) {
        // Compact mode shows just the name; otherwise the completed-point string follows after a
        // space.
        status.text = if (compact) item.batchName else "${item.batchName} ${item.completedPointStr}"
        // Detaching first keeps the restored check state of a recycled row from updating the model
        // or calling onStatusChanged.
        status.setOnCheckedChangeListener(null)
        status.isChecked = item.isComplete
        status.setOnCheckedChangeListener { _, isChecked ->
            item.isComplete = isChecked
            callback?.onStatusChanged(isChecked, item.completedPointStr)
        }
        itemView.setOnClickListener {
            callback?.onItemSelected(item.batchId, item.batchCode, item.batchSize, item.batchName)
        }
    }
}
