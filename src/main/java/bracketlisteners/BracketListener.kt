package bracketlisteners

import bracketmodel.BracketModel
import com.dorvolin.footytips.presentation.model.ErrorDisplayModel

/** Takes the answers of the bracket requests: the bracket loaded, a submit done, or an error. */
interface BracketListener {
    fun onBracketLoaded(model: BracketModel)

    /** The picks were sent; isConfirmed: the server took them. */
    fun submit(isConfirmed: Boolean)

    fun onError(errorDisplayModel: ErrorDisplayModel)
}
