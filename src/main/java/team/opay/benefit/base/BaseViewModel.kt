/*
 * Common ViewModel parent, with no members of its own.
 */
package team.opay.benefit.base

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
