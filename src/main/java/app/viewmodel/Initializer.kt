package app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Helper class that describes how to initialize a [ViewModel] instance.
 *
 * @property clazz [Class] to be used to specify the mapping between the type of passed
 * [ViewModel] and a corresponding lambda.
 * @property initializer a lambda that creates instance of [ViewModel] and uses [CreationExtras],
 * received as its parameter, to pass required dependencies into corresponding constructor.
 */
class Initializer<T : ViewModel> constructor(
    val clazz: Class<T>,
    val initializer: (CreationExtras) -> T,
)
