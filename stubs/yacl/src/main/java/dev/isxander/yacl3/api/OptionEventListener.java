// Stand-in for the config library's option listener.
package dev.isxander.yacl3.api;

public interface OptionEventListener<T> {
  enum Event { INITIAL, STATE_CHANGE }

  void onEvent(Option<T> option, Event event);
}
