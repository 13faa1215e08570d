/*
 * Keeps one shared list of sub-status entries behind a lazily created instance; the list must be
 * assigned before it is read.
 */
package tr.com.cyriro.seatlive.model

import tr.com.cyriro.seatlive.network.response.getSubStatus.DataResponse

class TurkuazSubStatus {

    companion object {
        private var instance: TurkuazSubStatus? = null

        @JvmStatic
        fun getInstance(): TurkuazSubStatus {
            if (instance == null)
                instance = TurkuazSubStatus()
            return instance!!
        }
    }

    lateinit var turkuazSubStatus: ArrayList<DataResponse>
}
