package team.opay.benefit.module

import team.opay.benefit.R
import team.opay.benefit.base.BaseActivity

/** The main page; its layout holds BenefitFragment. */
class MainActivity : BaseActivity(R.layout.activity_main)
