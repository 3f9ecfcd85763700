package lambdas

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.fb3reader.ui.DownloadNewFileViewModel

/**
 * Koin factory definition for DownloadNewFileViewModel: the book id is the first parameter (the
 * screen passes parametersOf(bookId)); the download manager and the e-book launcher come from the
 * scope.
 */
class DownloadNewFileViewModelDefinition : (Scope, ParametersHolder) -> DownloadNewFileViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): DownloadNewFileViewModel =
        DownloadNewFileViewModel(params.get(), scope.get(), scope.get())
}
