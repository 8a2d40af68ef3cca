# Stand-in for Bundler's setup: there is nothing to set up here, the start
# command (bin/server) puts stubs/ and the Debian library folders on the load path.
