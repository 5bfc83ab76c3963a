/*
 * Holds one batch's identity, size and completion text; only the completion flag can change after
 * construction.
 */
package co.classplus.app.data.model.studentprofile.batch

class BatchProgressModel(
    @JvmField val batchId: Int,
    @JvmField val batchCode: String,
    @JvmField val batchName: String,
    @JvmField val batchSize: Int,
    @JvmField var isComplete: Boolean,
    @JvmField val completedPointStr: String
)
