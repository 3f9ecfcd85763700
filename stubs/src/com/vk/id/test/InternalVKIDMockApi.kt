// Stand-in for the VK ID test module's mock API (served by no registry; VK sign-in is not rebuilt).
// Only the merged Koin hub j0 names it, in a case that nothing constructs; the mock is not part of
// this build, so a call fails at once.
package com.vk.id.test

object InternalVKIDMockApi {
    @JvmStatic
    fun a(value: String): Nothing = throw UnsupportedOperationException("VK ID mock API is not part of this build: $value")
}
