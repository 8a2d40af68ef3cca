# Stand-in for Sinatra (not served for JRuby 1.6.8): the classic top-level DSL
# and the request scope that this project's routes and views use. At exit,
# WEBrick serves the application on port 4567, or on -p PORT, until CTRL+C.
require 'webrick'
require 'stringio'
require 'cgi'
require 'thread'

module Sinatra
  # Params readable by symbol or by string.
  class IndifferentHash < Hash
    def [](key)
      super(key.is_a?(Symbol) ? key.to_s : key)
    end
  end

  class Request
    attr_accessor :path_info
    attr_reader :body, :request_method

    def initialize(env)
      @path_info = env['PATH_INFO']
      @request_method = env['REQUEST_METHOD']
      @body = env['rack.input']
    end
  end

  class Base
    @@settings = { :port => 4567, :views => 'views', :public_folder => 'public' }
    @@routes, @@filters, @@middleware, @@sessions, @@lock = [], [], [], {}, Mutex.new

    class << self
      def settings
        @@settings
      end

      def port
        @@settings[:port]
      end

      ['GET', 'POST', 'PUT', 'DELETE'].each do |verb|
        class_eval "def #{verb.downcase}(path, &block) route('#{verb}', path, &block) end"
      end

      def route(verb, path, &block)
        names = []
        pattern = path.gsub(/:(\w+)/) { names << $1; '([^/?#]+)' }
        @@routes << [verb, /\A#{pattern}\z/, names, block]
      end

      def before(&block)
        @@filters << block
      end

      def set(name, value)
        @@settings[name.to_sym] = value
      end

      def enable(*names)
        names.each { |name| set(name, true) }
      end

      def use(middleware, *args)
        @@middleware << [middleware, args]
      end

      def helpers(*modules, &block)
        modules.each { |m| include m }
        class_eval(&block) if block
      end

      def register(*extensions)
        extensions.each do |extension|
          extend extension
          extension.registered(self) if extension.respond_to?(:registered)
        end
      end

      # The application behind the middleware that `use` named, with sessions
      # (kept here, their id in a cookie) when `enable :sessions` was given.
      def call(env)
        @app ||= @@middleware.reverse.inject(lambda { |e| new.call(e) }) { |app, (m, args)| m.new(app, *args) }
        if @@settings[:sessions]
          id = env['HTTP_COOKIE'].to_s[/rack\.session=(\w+)/, 1]
          id = '%032x' % rand(2**128) unless id && @@sessions[id]
          env['rack.session'] = (@@sessions[id] ||= {})
        end
        status, headers, body = @@lock.synchronize { @app.call(env) }
        headers['Set-Cookie'] = "rack.session=#{id}; path=/" if id
        [status, headers, body]
      end

      def run!
        server = WEBrick::HTTPServer.new(:Port => port, :AccessLog => [],
                                         :Logger => WEBrick::Log.new($stderr, WEBrick::Log::WARN))
        server.mount('/', Servlet, self)
        trap('INT') { server.shutdown }
        server.start
      end
    end

    attr_reader :env, :request, :params

    def call(env)
      @env, @request, @status = env, Request.new(env), 200
      @headers = { 'Content-Type' => 'text/html;charset=utf-8' }
      body = catch(:halt) { dispatch }
      [@status, @headers, body.to_s]
    rescue StandardError, ScriptError => e
      $stderr.puts "#{e.class}: #{e.message}\n\t#{(e.backtrace || [])[0, 15].join("\n\t")}"
      [500, { 'Content-Type' => 'text/html;charset=utf-8' }, "<h1>Internal Server Error</h1>\n"]
    end

    def dispatch
      static = File.join(@@settings[:public_folder].to_s, request.path_info)
      if request.request_method == 'GET' && request.path_info !~ /\.\./ && File.file?(static)
        content_type(WEBrick::HTTPUtils.mime_type(static, WEBrick::HTTPUtils::DefaultMimeTypes))
        return File.open(static, 'rb') { |f| f.read }
      end
      @params = IndifferentHash.new
      parse_params(env['QUERY_STRING'].to_s)
      if env['CONTENT_TYPE'].to_s =~ %r{\Aapplication/x-www-form-urlencoded}
        parse_params(request.body.read)
        request.body.rewind
      end
      method = request.request_method
      method = params['_method'].upcase if method == 'POST' && params['_method']
      @@filters.each { |filter| instance_eval(&filter) }
      @@routes.each do |verb, pattern, names, block|
        next unless verb == method && (match = pattern.match(request.path_info))
        names.each_with_index { |name, i| @params[name] = CGI.unescape(match[i + 1]) }
        return instance_eval(&block)
      end
      halt 404, "<h1>Not Found</h1>\n"
    end

    def halt(status, body = '')
      @status = status
      throw :halt, body
    end

    def status(value)
      @status = value.to_i
    end

    def content_type(type)
      @headers['Content-Type'] = type
    end

    def redirect(uri)
      @headers['Location'] = uri
      halt 302
    end

    def haml(template, options = {})
      content = Haml::Engine.new(view(template, 'haml')).render(self)
      return content if options[:layout] == false || !File.file?(File.join(@@settings[:views], 'layout.haml'))
      in_layout(:layout, content)
    end

    def markdown(template, options = {})
      content = Maruku.new(view(template, 'md')).to_html
      options = (@@settings[:markdown] || {}).merge(options)
      return content unless options[:layout] && options[:layout_engine] == :haml
      in_layout(options[:layout], content)
    end

    def sass(template, options = {})
      content_type 'text/css;charset=utf-8'
      Sass::Engine.new(view(template, 'sass')).render
    end

    def builder
      xml = Builder::XmlMarkup.new(:indent => 2)
      yield xml
      xml.target!
    end

    private

    def in_layout(layout, content)
      Haml::Engine.new(view(layout, 'haml')).render(self) { content }
    end

    def view(name, extension)
      File.read(File.join(@@settings[:views], "#{name}.#{extension}"))
    end

    # Form and query parameters, with nested keys: a[b]=1 and a[]=1.
    def parse_params(text)
      text.split(/[&;]/).each do |pair|
        key, value = pair.split('=', 2).map { |s| CGI.unescape(s.to_s) }
        next if key.to_s.empty?
        target = @params
        names = key.scan(/[^\[\]]+|\[\]/)
        names[0..-2].each_with_index do |name, i|
          break target = (target[name] ||= []) if names[i + 1] == '[]'
          target = (target[name] ||= IndifferentHash.new)
        end
        target.is_a?(Array) ? target << value : target[names.last] = value
      end
    end
  end

  class Application < Base; end

  class Servlet < WEBrick::HTTPServlet::AbstractServlet
    def service(req, res)
      env = { 'REQUEST_METHOD' => req.request_method, 'PATH_INFO' => req.path,
              'QUERY_STRING' => req.query_string.to_s, 'CONTENT_TYPE' => req.content_type.to_s,
              'HTTP_COOKIE' => req['Cookie'].to_s, 'rack.input' => StringIO.new(req.body.to_s) }
      res.status, headers, res.body = @options.first.call(env)
      headers.each { |name, value| res[name] = value }
    end
  end

  # The top-level DSL: get, post, put, delete, enable, set, use, helpers.
  module Delegator
    [:get, :post, :put, :delete, :enable, :set, :use, :helpers].each do |name|
      class_eval "def #{name}(*args, &block) Application.send(:#{name}, *args, &block) end"
    end
  end
end

if (i = ARGV.index('-p'))
  Sinatra::Application.set :port, ARGV[i + 1].to_i
end

extend Sinatra::Delegator
at_exit { Sinatra::Application.run! if $!.nil? }
