package su.vi.simplydi;

public final class R {}
