# Stand-in for sinatra-respond_to (not served for JRuby 1.6.8): the format is
# the path's extension (/categories.json), stripped before the route is
# matched, HTML when there is none; respond_to runs that format's block with
# its Content-Type, and answers 404 when the route does not offer the format.
module Sinatra
  module RespondTo
    TYPES = { :html => 'text/html;charset=utf-8', :json => 'application/json;charset=utf-8',
              :xml => 'application/xml;charset=utf-8', :rss => 'application/rss+xml;charset=utf-8' }

    class Format
      attr_reader :handlers

      def initialize
        @handlers = {}
      end

      TYPES.each_key { |type| class_eval "def #{type}(&block) @handlers[:#{type}] = block end" }
    end

    module Helpers
      def respond_to(&block)
        format = Format.new
        block.call(format)
        handler = format.handlers[@format || :html] or halt 404, "<h1>Not Found</h1>\n"
        content_type TYPES[@format || :html]
        handler.call
      end
    end

    def self.registered(app)
      app.helpers Helpers
      app.before do
        if request.path_info =~ /\.(\w+)\z/
          @format = $1.to_sym
          request.path_info = $`
        end
      end
    end
  end
end
