package app.injectors;

/**
 * One of the injector interfaces the fragment component (app.base.FragmentComponent) implements;
 * fragment bases cast their component to it before injecting. It declares no members.
 */
public interface ScreenInjector {
}
