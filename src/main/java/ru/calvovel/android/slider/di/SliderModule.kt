package ru.calvovel.android.slider.di

import org.koin.core.module.Module
import org.koin.dsl.module

/** The art sliders of the store pages. */
// The module's declarations (LambdaDispatcher index 11): eight root factories and the
// PostponingBookEventHolder singleton, in the hub's order.
val sliderModule: Module = module {
    factory(definition = SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    single(definition = SliderModuleSliderModuleLambdaInlinedSingleOfDefaultClosure0x1())
    factory(definition = SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    factory(definition = SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    factory(definition = SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x7())
    factory(definition = SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x8())
    factory(definition = SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x9())
}
